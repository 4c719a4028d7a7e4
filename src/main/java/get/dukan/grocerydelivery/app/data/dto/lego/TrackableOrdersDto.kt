/*
 * Describes a trackable-orders content component read by Gson, with type, id and purpose
 * overriding LegoContentItemDto.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class TrackableOrdersDto(
    @SerializedName("type")
    override val type: String,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("purpose")
    override val purpose: String?,
    @SerializedName("title")
    val title: String?,
) : LegoContentItemDto() {
    /**
     * The shared fields become componentType, componentId and componentPurpose; a null id, purpose
     * or title stays null.
     */
    fun toTrackableOrders() = LegoContentItem.TrackableOrders(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title
    )
}
