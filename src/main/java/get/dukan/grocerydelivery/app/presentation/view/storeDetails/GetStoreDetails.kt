/*
 * Loads a store by its id and posts the details. It then starts collecting the favourite-store
 * stream into snakeBarEvent. Unlike the other loaders, it leaves the storeId property unset.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

fun StoreDetailsViewModel.getStoreDetails(storeId: String) = viewModelScope.launch(exceptionHandler) {
    showProcessing()

    val data = getStoreDetailsUseCase.getStoreDetails(storeId)
    storeDetails.postValue(data)
    // This is a separate coroutine, so hideProcessing runs without waiting for the collect to
    // finish. The collect keeps going until viewModelScope is cancelled.
    viewModelScope.launch(exceptionHandler) {
        storeInteractor
            .getFavoriteStores()
            .collect {
                snakeBarEvent.postValue(it)
            }
    }
    hideProcessing()
}
