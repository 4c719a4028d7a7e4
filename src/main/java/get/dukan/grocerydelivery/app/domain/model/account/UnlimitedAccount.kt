/*
 * Pairs a subscription flag with a nullable status, and the two helpers read them separately, so
 * they can disagree.
 */
package get.dukan.grocerydelivery.app.domain.model.account

import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus

data class UnlimitedAccount(
    val hasSubscription: Boolean,
    val subscriptionStatus: UnlimitedSubscriptionStatus?,
    val description: String?
){
    fun hasUnlimitedSubscription() = hasSubscription
    /**
     * A null status yields false.
     */
    fun isActive() = subscriptionStatus == UnlimitedSubscriptionStatus.ACTIVE
}
