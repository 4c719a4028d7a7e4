/*
 * Gson-parsed order time for an order swimlane item, mapped to its domain timeline.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItemTimeline

data class OrderSwimlaneItemTimelineDto(
    @SerializedName("order_time") val orderTime: String?
) {
    /**
     * An absent order_time yields an empty string, never null.
     */
    fun toOrderSwimlaneItemTimeline(): OrderSwimlaneItemTimeline {
        return OrderSwimlaneItemTimeline(
            orderTime = orderTime.orEmpty()
        )
    }
}
