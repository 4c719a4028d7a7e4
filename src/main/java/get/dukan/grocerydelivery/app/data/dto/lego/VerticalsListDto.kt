/*
 * Deserializes a list component of verticals and converts it to LegoContentItem.VerticalsList,
 * mapping each entry through VerticalDto.toVertical.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class VerticalsListDto(
    @SerializedName("type") override val type: String,
    @SerializedName("id") override val id: Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("display_count") val displayCount: Int?,
    @SerializedName("data") val data: List<VerticalDto>?
) : LegoContentItemDto() {
    fun toVerticalList() = LegoContentItem.VerticalsList(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        displayCount = displayCount ?: 10,
        data = data?.map { it.toVertical() } ?: emptyList()
    )
}
