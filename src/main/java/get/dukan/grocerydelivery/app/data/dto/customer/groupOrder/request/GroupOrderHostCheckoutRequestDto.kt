/*
 * Request body for the host's group order checkout, sending a products list and an optional
 * promotion id through Gson.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutProductDto

/**
 * promotionId has no default, so callers pass null explicitly when there is no promotion.
 */
data class GroupOrderHostCheckoutRequestDto(
    @SerializedName("products")
    val products: List<CheckoutProductDto>,
    @SerializedName("promotion_id")
    val promotionId: Int?
)
