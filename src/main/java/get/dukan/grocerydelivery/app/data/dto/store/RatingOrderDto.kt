/*
 * Reads the order number and id of a rated order and builds a RatingOrder from them.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingOrder
import com.google.gson.annotations.SerializedName

data class RatingOrderDto(
    @SerializedName("order_number")
    val orderNumber: String?,
    @SerializedName("id")
    val orderId: Int,
) {
    fun toRatingOrder(): RatingOrder {
        // A null order number becomes an empty string here, so RatingOrder never receives null.
        return RatingOrder(
            orderNumber.orEmpty(),
            orderId
        )
    }
}
