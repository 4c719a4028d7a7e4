/*
 * Groups the action, store, info and timeline of one order in the swimlane, and converts them to
 * OrderSwimlaneItem by calling each nested DTO's own mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItem

class OrderSwimlaneItemDto(
    @SerializedName("action")
    val action: String?,
    @SerializedName("store")
    val store: OrderSwimlaneItemStoreDto?,
    @SerializedName("info")
    val info: OrderSwimlaneItemInfoDto?,
    @SerializedName("timeline")
    val timeline: OrderSwimlaneItemTimelineDto?
) {

    /**
     * Any nested part absent from the payload stays null instead of being mapped.
     */
    fun toOrderSwimlaneItem(): OrderSwimlaneItem = OrderSwimlaneItem(
        info = info?.toOrderSwimlaneItemInfo(),
        store = store?.toOrderSwimlaneItemStore(),
        timeline = timeline?.toOrderSwimlaneItemTimeline(),
        action = action
    )
}
