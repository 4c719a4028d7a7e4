/*
 * Wraps the "order_time" string from JSON and copies it unchanged into the domain Timeline model.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.Timeline

data class TimelineDto(
    @SerializedName("order_time") val orderTime: String
) {
    fun toTimeline(): Timeline {
        return Timeline(orderTime)
    }
}
