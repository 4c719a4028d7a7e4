/*
 * Loads details of the store nearest the saved address for a vendor, and logs a view-store-details
 * event for the result.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import javax.inject.Inject

class GetNearestStoreDetailsUseCase @Inject constructor(
    private val storeRepository: StoreRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase,
) {
    suspend fun getNearestStoreDetails(vendorId: String): StoreDetails {
        // With no saved address, lat, lng and id all reach the repository as null.
        val savedAddress = savedAddressUseCase.repository.getSavedAddress()
        // The event is logged only once the fetch returns, so a fetch that throws logs nothing.
        return storeRepository.getNearestStoreDetails(
            savedAddress?.lat,
            savedAddress?.lng,
            savedAddress?.id,
            vendorId
        ).also { EventLogger.logViewStoreDetails(it) }
    }
}
