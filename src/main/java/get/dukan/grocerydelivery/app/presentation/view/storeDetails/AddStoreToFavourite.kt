package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Adds the loaded store to the customer's favourites; favouriteEvent true tells the screen.
fun StoreDetailsViewModel.addStoreToFavourite() = viewModelScope.launch(exceptionHandler) {
    addFavouriteStoreUseCase.addFavourite(storeDetails.value?.id ?: return@launch)
    favouriteEvent.postValue(true)
}
