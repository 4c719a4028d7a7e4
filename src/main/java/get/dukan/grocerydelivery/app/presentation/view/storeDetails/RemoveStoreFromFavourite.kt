package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Removes the loaded store from the customer's favourites; favouriteEvent false tells the screen.
fun StoreDetailsViewModel.removeStoreFromFavourite() = viewModelScope.launch(exceptionHandler) {
    deleteFavouriteStoreUseCase.deleteFavourite(storeDetails.value?.id ?: return@launch)
    favouriteEvent.postValue(false)
}
