/*
 * Gson fills this holder with an order summary used for tracking, and toTrackableOrder turns it
 * into the domain TrackableOrder, resolving the raw type string against the OrderType entries.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.home

import com.dallevik.core.enum_.OrderType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder

data class TrackableOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("store_name")
    val storeName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_name")
    val statusName: String,
    @SerializedName("type")
    val type: String
) {
    // Unknown type values fall back to a single order.
    fun toTrackableOrder(): TrackableOrder {
        // The type lookup scans every OrderType entry and compares each entry's value to the
        // string exactly, so a match needs identical case and spacing.
        return TrackableOrder(
            id = id,
            storeName = storeName,
            status = status,
            statusName = statusName,
            type = OrderType.values().find { it.value == type } ?: OrderType.SINGLE
        )
    }
}
