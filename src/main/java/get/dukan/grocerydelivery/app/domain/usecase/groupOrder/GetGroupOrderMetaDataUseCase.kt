/*
 * Exposes its PreferenceRepository publicly, and other group order use cases access metadata
 * through it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class GetGroupOrderMetaDataUseCase(
    val preferenceRepository: PreferenceRepository
) {
}
