/*
 * Gson-parsed delivery status headline with an optional timeline, turned into the domain
 * DeliveryLog for display.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog

data class DeliveryLogDto(
    @SerializedName("headline_title")
    val headlineTitle: String,
    @SerializedName("headline_description")
    val headlineDescription: String,
    @SerializedName("timeline")
    val timeline: List<TimelineDto>?
) {
    /**
     * A missing timeline becomes an empty list, so the domain model never holds null; each entry
     * is mapped through TimelineDto.toTimeline.
     */
    fun toDeliveryLog(): DeliveryLog {
        return DeliveryLog(
            headlineTitle = headlineTitle,
            headlineDescription = headlineDescription,
            timeline = timeline?.map { it.toTimeline() } ?: emptyList()
        )
    }
}
