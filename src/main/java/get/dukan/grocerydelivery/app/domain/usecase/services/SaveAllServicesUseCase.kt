/*
 * Stores the list of service categories in the preference repository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.services

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.model.lego.ServiceCategory
import javax.inject.Inject

/**
 * Built by injection; invoke stores the services list.
 */
class SaveAllServicesUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    /**
     * The list goes to setAllServices as given. GetAllServicesUseCase reads it back and gives an
     * empty list when none is stored.
     */
    operator fun invoke(services: List<ServiceCategory>) = preferenceRepository.setAllServices(services)
}
