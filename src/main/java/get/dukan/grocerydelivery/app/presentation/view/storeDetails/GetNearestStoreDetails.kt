/*
 * Loads the store nearest to a vendor while the processing indicator shows. It keeps the store's
 * id as text in storeId, then posts the details to observers.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun StoreDetailsViewModel.getNearestStoreDetails(vendorId: String) = viewModelScope.launch(exceptionHandler) {
    showProcessing()
    val data = getNearestStoreDetailsUseCase.getNearestStoreDetails(
        vendorId
    )
    storeId = data.id.toString()
    storeDetails.postValue(data)
    hideProcessing()
}
