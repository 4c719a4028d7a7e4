/*
 * One checkout line item in JSON: product and variant ids as strings, a quantity, an optional
 * special request and the chosen option groups.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProductNewDto(
    @SerializedName("product_id") val productId: String,
    @SerializedName("variant_id") val variantId: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("special_request") val specialRequest: String?,
    @SerializedName("option_groups") val optionGroups: List<CheckoutProductOptionGroupsDto>,
)
