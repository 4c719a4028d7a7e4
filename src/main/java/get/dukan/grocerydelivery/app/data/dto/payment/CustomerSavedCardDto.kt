/*
 * Holds one saved payment card as Gson reads it from JSON, and maps it into the domain
 * CustomerSavedCard. The brand string is matched against the CreditCardType values, falling back
 * to GENERIC. A missing 3DS flag becomes true, and every other field passes through unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.dallevik.core.enum_.CreditCardType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard

data class CustomerSavedCardDto(
    @SerializedName("brand") val brand: String,
    @SerializedName("last_four_digits") val lastFourDigits: String,
    @SerializedName("token") val cardToken: String,
    @SerializedName("bin") val bin: String?,
    @SerializedName("is_three_ds_verified") val is3dsVerified: Boolean?,
    @SerializedName("can_be_deleted") val canBeDeleted: Boolean?,
    @SerializedName("subscription_charge") val unlimitedSubscriptionCharge: String?,
    @SerializedName("subscription_charge_description") val unlimitedSubscriptionChargeDescription: String?
) {
    fun toCustomerSavedCard(): CustomerSavedCard {
        // Takes the first enum entry whose value equals brand; a brand string that matches no
        // entry yields GENERIC rather than failing.
        val type = CreditCardType.values().firstOrNull {
            it.value == brand
        } ?: CreditCardType.GENERIC
        return CustomerSavedCard(
            brand = type,
            lastFourDigits = lastFourDigits,
            cardToken = cardToken,
            bin = bin,
            is3dsVerified = is3dsVerified ?: true,
            canBeDeleted = canBeDeleted,
            unlimitedSubscriptionCharge = unlimitedSubscriptionCharge,
            unlimitedSubscriptionChargeDescription = unlimitedSubscriptionChargeDescription
        )
    }
}
