package get.dukan.grocerydelivery.app.domain.usecase.services

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import javax.inject.Inject

/**
 * Built by injection; the repository is private, so callers cannot reach it here.
 */
class SaveAllServicesUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository)
