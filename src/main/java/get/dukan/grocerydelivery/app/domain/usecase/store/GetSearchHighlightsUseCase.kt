package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import javax.inject.Inject

/**
 * Built by injection; search highlights for a location and a typed term.
 */
class GetSearchHighlightsUseCase @Inject constructor(private val storeRepository: StoreRepository) {
    suspend fun getSearchHighlights(latitude: Double?, longitude: Double?, addressId: Int?, query: String?) =
        storeRepository.getSearchHighlights(latitude, longitude, addressId, query.orEmpty())
}
