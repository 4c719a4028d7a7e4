/*
 * Saves a reg code, then fetches the store details for that code at the saved address. A
 * view-store-details event is logged for each result returned.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetails
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import javax.inject.Inject

class GetStoreDetailsFromRegCodeUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    private val savedAddressUseCase: GetSavedAddressUseCase,
    private val storeRepository: StoreRepository
) {
    suspend fun getStoreDetailsFromRegCode(regCode: String): StoreDetails {
        // The reg code is saved before the fetch, so it stays set even if the fetch throws.
        preferenceRepository.setRegCode(regCode)
        // let runs even when the saved address is null, and then lat, lng and id are all passed as
        // null.
        return savedAddressUseCase.repository.getSavedAddress().let {
            // The arguments go as lat, lng, address id, then the code.
            storeRepository.getStoreDetailsFromRegCode(it?.lat, it?.lng, it?.id, regCode)
                .also { EventLogger.logViewStoreDetails(it) }
        }
    }
}
