package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingOrder
import k7.b_2

data class RatingOrderDto(
    @b_2("order_number")
    val orderNumber: String?,
    @b_2("id")
    val orderId: Int,
) {
    /**
     * orderNumber is a nullable String separate from the Int orderId; they map by position.
     */
    fun toRatingOrder(): RatingOrder {
        return RatingOrder(
            orderNumber,
            orderId
        )
    }
}
