package get.dukan.grocerydelivery.app.domain.usecase.user

import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository

/**
 * Gives callers the preference repository, to compare the stored ids, and the auth repository,
 * whose updateAnalyticsTrackingIds sends changed ones.
 */
class UpdateAnalyticsTrackingIdsUseCaseIfApplicable(
    val userRepository: CustomerAuthRepository,
    val preferenceRepository: PreferenceRepository
)
