package get.dukan.grocerydelivery.app.domain.usecase.supportPages

import get.dukan.grocerydelivery.app.domain.repository.general.GeneralRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Both repositories are constructor properties the view model reads. The class declares no other members.
 */
class GetSupportPagesUseCase(
    val generalRepository: GeneralRepository,
    val preferenceRepository: PreferenceRepository,
    ){
}
