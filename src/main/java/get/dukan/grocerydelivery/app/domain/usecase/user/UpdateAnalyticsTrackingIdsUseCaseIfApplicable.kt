package get.dukan.grocerydelivery.app.domain.usecase.user

import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Declares no members of its own. It only holds the auth repository and the preference repository.
 */
class UpdateAnalyticsTrackingIdsUseCaseIfApplicable(
    private val customerAuthRepository: CustomerAuthRepository,
    private val preferenceRepository: PreferenceRepository
)
