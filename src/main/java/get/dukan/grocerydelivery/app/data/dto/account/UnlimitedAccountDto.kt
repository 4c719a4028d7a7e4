/*
 * Converts the JSON subscription fields into an UnlimitedAccount, turning the raw status string
 * into the UnlimitedSubscriptionStatus entry whose code matches it.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.dallevik.core.enum_.unlimited.UnlimitedSubscriptionStatus
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.UnlimitedAccount

data class UnlimitedAccountDto(
    @SerializedName("has_subscription") val hasSubscription: Boolean,
    @SerializedName("subscription_status") val subscriptionStatus: String?,
    @SerializedName("description") val description: String?
) {
    fun toUnlimitedAccount(): UnlimitedAccount {
        // Unknown or missing status strings map to a null status
        val status = UnlimitedSubscriptionStatus.entries.firstOrNull { it.code == subscriptionStatus }
        // The flag and description pass through unchanged and are not checked against the status,
        // so a true hasSubscription can come with a null status.
        return UnlimitedAccount(hasSubscription, status, description)
    }
}
