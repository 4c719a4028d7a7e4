/*
 * Carries an orders swimlane parsed by Gson and converts it to LegoContentItem.MyOrdersSwimlane,
 * handing each entry to OrderSwimlaneItemDto.toOrderSwimlaneItem.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class MyOrdersSwimlaneDto(
    @SerializedName("type")
    override val type: String,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("purpose")
    override val purpose: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: List<OrderSwimlaneItemDto>?
) : LegoContentItemDto() {

    /**
     * Missing data becomes an empty read-only list rather than null, so the domain orders list is
     * never null; entry order is kept.
     */
    fun toMyOrdersSwimlane(): LegoContentItem.MyOrdersSwimlane = LegoContentItem.MyOrdersSwimlane(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title,
        orders = data?.map { it.toOrderSwimlaneItem() }.orEmpty()
    )
}
