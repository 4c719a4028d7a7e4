/*
 * Loads home content for a location by passing the coordinates, radius, page and item limit to
 * StoreRepository unchanged. The only extra step is resolving the language through
 * PreferenceRepository when the caller passes null.
 */
package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

class GetHomeContentUseCase(
    private val storeRepository: StoreRepository,
    private val preferenceRepository: PreferenceRepository
) {
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        language: String?,
        page: Int?,
        itemLimit: Int?
    ): List<Any?> {
        // Falls back to the stored language when none is given
        val lang = language?:preferenceRepository.getLanguage()
        // Null radius, page or itemLimit are not defaulted here; they go to the repository as
        // null.
        return storeRepository.getHomeContent(latitude, longitude, radius, lang, page, itemLimit)
    }
}
