/*
 * SubVerticalDto holds one sub-vertical record parsed by Gson, and toSubVertical converts it into
 * the domain SubVertical, turning its type string into a VerticalType.
 */
package get.dukan.grocerydelivery.app.data.dto.vertical

import com.dallevik.core.enum_.VerticalType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical

data class SubVerticalDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: String
) {
    /**
     * A null image passes through as is, and the type is matched against each VerticalType value
     * in turn.
     */
    fun toSubVertical(): SubVertical = SubVertical(
        id,
        name,
        image,
        // Unknown type strings fall back to the default vertical type
        VerticalType.values().find { it.value == type } ?: VerticalType.DEFAULT
    )
}
