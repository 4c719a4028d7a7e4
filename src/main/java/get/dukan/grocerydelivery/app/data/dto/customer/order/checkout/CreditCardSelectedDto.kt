/*
 * Carries a selected card as Gson reads it; every field is nullable, so the JSON may omit any of
 * them.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

/**
 * cardToken and is3dsVerified come from the JSON keys token and is_three_ds_verified.
 */
data class CreditCardSelectedDto(
    @SerializedName("token")
    val cardToken: String?,
    @SerializedName("last_four_digits")
    val lastFourDigits: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("is_three_ds_verified")
    val is3dsVerified: Boolean?,
)
