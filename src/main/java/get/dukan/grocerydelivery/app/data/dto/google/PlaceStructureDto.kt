/*
 * Holds one autocomplete prediction: description, an optional place id and the formatting object
 * behind the display texts.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName

data class PlaceStructureDto(
    @SerializedName("description")
    val description: String,
    @SerializedName("place_id")
    val placeId: String?,
    @SerializedName("structured_formatting")
    val structuredFormatting: PlaceStructuredFormattingDto,
)
