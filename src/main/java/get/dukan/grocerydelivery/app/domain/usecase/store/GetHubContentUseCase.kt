package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import javax.inject.Inject

class GetHubContentUseCase @Inject constructor(
    private val storeRepository: StoreRepository
) {
    /**
     * The repository takes currencyId before addressId, the reverse of this signature; both are
     * Int?, so a swap still compiles.
     */
    suspend fun getHubContent(
        type: Int,
        latitude: Double?,
        longitude: Double?,
        addressId: Int?,
        currencyId: Int?
    ) = storeRepository.getHubContent(type, latitude, longitude, currencyId, addressId)
}
