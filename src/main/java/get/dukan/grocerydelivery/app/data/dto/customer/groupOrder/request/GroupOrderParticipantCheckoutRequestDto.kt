/*
 * Request body a participant sends at group order checkout, carrying only a products list under
 * the JSON key products.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductDto

/**
 * Unlike the host checkout request, it has no promotion field.
 */
data class GroupOrderParticipantCheckoutRequestDto(
    @SerializedName("products")
    val products: List<CheckoutProductDto>,
)
