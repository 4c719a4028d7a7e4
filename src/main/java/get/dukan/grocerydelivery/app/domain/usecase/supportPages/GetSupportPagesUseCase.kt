package get.dukan.grocerydelivery.app.domain.usecase.supportPages

import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Both repositories are private constructor properties. The class declares no other members.
 */
class GetSupportPagesUseCase(
    private val generalRepository: GeneralRepository,
    private val preferenceRepository: PreferenceRepository,
    ){
}
