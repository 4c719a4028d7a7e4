/*
 * Saves group order metadata by passing it straight to the preference repository, with no checks
 * or changes here.
 */
package get.dukan.grocerydelivery.app.domain.usecase.groupOrder

import get.dukan.grocerydelivery.app.domain.model.groupOrder.GroupOrderMetaData
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

class SaveGroupOrderMetaDataUseCase(private val preferenceRepository: PreferenceRepository) {
    operator fun invoke(data: GroupOrderMetaData) {
        preferenceRepository.saveGroupOrderMetaData(data)
    }
}
