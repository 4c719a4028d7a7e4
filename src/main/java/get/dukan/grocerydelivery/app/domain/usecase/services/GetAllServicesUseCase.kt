package get.dukan.grocerydelivery.app.domain.usecase.services

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import javax.inject.Inject

/**
 * Built by injection; callers reach the preference repository through it.
 */
class GetAllServicesUseCase @Inject constructor(val preferenceRepository: PreferenceRepository) {
    operator fun invoke() = preferenceRepository.getAllServices().orEmpty()
}
