package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import javax.inject.Inject

class GetHubContentUseCase @Inject constructor(
    private val storeRepository: StoreRepository
) {
    /**
     * The repository takes addressId before page, the reverse of this signature; both are Int?,
     * so a swap still compiles.
     */
    suspend fun getHubContent(
        verticalId: Int,
        latitude: Double?,
        longitude: Double?,
        page: Int?,
        addressId: Int?
    ) = storeRepository.getHubContent(verticalId, latitude, longitude, addressId, page)
}
