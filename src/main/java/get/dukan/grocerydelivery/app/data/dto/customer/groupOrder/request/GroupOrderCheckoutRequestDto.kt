/*
 * Request body for checking out a group order, serialized by Gson with each field mapped to a
 * snake_case JSON key.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CreditCardSelectedDto

/**
 * Only cashbacks lacks a default, so callers must pass it, even if they pass null.
 */
data class GroupOrderCheckoutRequestDto(
    @SerializedName("address_id")
    val addressId: Int? = null,
    @SerializedName("platform")
    val platform: String = "android",
    @SerializedName("promotion_id")
    val promotionId: Int? = null,
    @SerializedName("customer_cashbacks")
    val cashbacks: List<String>?,
    @SerializedName("cc_selected")
    val creditCardSelected: CreditCardSelectedDto? = null
)
