/*
 * Holds the injected preference repository as a public property and adds no behaviour.
 */
package get.dukan.grocerydelivery.app.domain.usecase.offers

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import javax.inject.Inject

class GetOfferLabelsUseCase @Inject constructor(
    val preferenceRepository: PreferenceRepository
)
