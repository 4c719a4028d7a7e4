/*
 * Holds the parsed reply to a redeem-code check, with snake_case JSON keys bound through Gson's
 * @SerializedName. It converts itself into the domain UnlimitedRedeemCodeResponse, which callers
 * use instead.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedRedeemCodeResponse

/**
 * Every field is nullable, so consumers must handle any key that is missing from the JSON.
 */
data class UnlimitedRedeemCodeResponseDto(
    @SerializedName("is_code_valid")
    val isCodeValid: Boolean?,
    @SerializedName("subscription_charge")
    val subscriptionCharge: String?,
    @SerializedName("subscription_charge_description")
    val subscriptionChargeDescription: String?,
    @SerializedName("subscription_charge_button_text")
    val subscriptionChargeButtonText: String?,
    @SerializedName("discounted_subscription_charge")
    val discountedSubscriptionCharge: String?,
    @SerializedName("discounted_subscription_charge_description")
    val discountedSubscriptionChargeDescription: String?,
    @SerializedName("discounted_subscription_charge_button_text")
    val discountedSubscriptionChargeButtonText: String?,
) {
    fun toUnlimitedRedeemCodeResponse(): UnlimitedRedeemCodeResponse {
        // Arguments are positional, so their order must match the domain constructor. The plain
        // button text is not passed on by itself, only as the fallback below.
        return UnlimitedRedeemCodeResponse(
            isCodeValid,
            subscriptionCharge,
            subscriptionChargeDescription,
            discountedSubscriptionCharge,
            discountedSubscriptionChargeDescription,
            // Falls back to the regular button text; a missing value becomes an empty string
            discountedSubscriptionChargeButtonText ?: subscriptionChargeButtonText.orEmpty(),
        )
    }
}
