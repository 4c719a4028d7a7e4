/*
 * Holds one credit-card payment method option as Gson reads it; all four fields are declared
 * non-null.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutCCPaymentMethodDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String
)
