/*
 * Converts a Gson-parsed set of subscription action flags, keyed by snake_case JSON names, into
 * the domain actions model.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSubscriptionActions

/**
 * The fields are nullable because Gson can leave a property null when its key is absent or null in
 * the JSON.
 */
data class UnlimitedSubscriptionActionsDto(
    @SerializedName("can_be_cancelled")
    val canBeCancelled: Boolean?,
    @SerializedName("can_retry_payment")
    val canRetryPayment: Boolean?,
    @SerializedName("can_be_reactivated")
    val canBeReactivated: Boolean?,
    @SerializedName("can_start_new_subscription")
    val canStartNewSubscription: Boolean?,
    @SerializedName("can_show_next_billing_date")
    val canShowNextBillingDate: Boolean?,
    @SerializedName("can_change_plan")
    val canChangePlan: Boolean?
) {
    fun toUnlimitedSubscriptionAction(): UnlimitedSubscriptionActions {
        // Each null flag becomes false, so an absent flag counts as not allowed. For example, a
        // response with only can_change_plan set to true yields canChangePlan true and the other
        // five flags false.
        return UnlimitedSubscriptionActions(
            canBeCancelled = canBeCancelled ?: false,
            canRetryPayment = canRetryPayment ?: false,
            canBeReactivated = canBeReactivated ?: false,
            canStartNewSubscription = canStartNewSubscription ?: false,
            canShowNextBillingDate = canShowNextBillingDate ?: false,
            canChangePlan = canChangePlan ?: false
        )
    }
}
