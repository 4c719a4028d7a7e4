/*
 * Deserializes one vertical entry and maps it to the domain Vertical, replacing missing values
 * with defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.dallevik.core.enum_.VerticalType
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

data class VerticalDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("type") val type: String?
) {
    fun toVertical() = Vertical(
        id = id ?: -1,
        title = title ?: "",
        image = image,
        action = action,
        type = VerticalType.values().find { it.value == (type ?: "") } ?: VerticalType.PARENT
    )
}
