/*
 * Deserializes a mosaic component of verticals and converts it to LegoContentItem.VerticalsMosaic;
 * a null data list yields no verticals rather than an error.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class VerticalsMosaicDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("items_per_row") val itemsPerRow: Int?,
    @SerializedName("data") val data: List<VerticalDto>?
) : LegoContentItemDto() {
    fun toVerticalsMosaic() = LegoContentItem.VerticalsMosaic(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        itemsPerRow = if (itemsPerRow != null && itemsPerRow > 0) itemsPerRow else 4,
        verticals = data?.map { it.toVertical() } ?: emptyList()
    )
}
