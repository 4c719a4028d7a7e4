package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

suspend fun StoreDetailsViewModel.getStoreDetails(storeId: String) {
    showProcessing()

    val data = getStoreDetailsUseCase.getStoreDetails(storeId)
    storeDetailsEvent.postValue(data)
    // Every call starts another collector that outlives this function. hideProcessing does not
    // wait for it.
    viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
        storeInteractor
            .getFavoriteStores()
            .collect {
                cartProductsPriceEvent.postValue(it)
            }
    }
    hideProcessing()
}
