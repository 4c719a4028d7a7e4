/*
 * VerticalDto holds one vertical record with its nested sub-verticals, and toVertical builds the
 * domain Vertical, converting each child through SubVerticalDto.toSubVertical.
 */
package get.dukan.grocerydelivery.app.data.dto.vertical

import com.dallevik.core.enum_.VerticalType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical

data class VerticalDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("type") val type: String,
    @SerializedName("sub_verticals") val subVerticals: List<SubVerticalDto>
) {
    /**
     * The converted sub-verticals go into a new mutable list, so changes to the model's list never
     * touch the DTO's list; an empty list stays empty.
     */
    fun toVertical(): Vertical = Vertical(
        id,
        name,
        image,
        // Unknown type strings fall back to the default vertical type
        VerticalType.values().find { it.value == type } ?: VerticalType.DEFAULT,
        subVerticals.map { it.toSubVertical() }.toMutableList()
    )
}
