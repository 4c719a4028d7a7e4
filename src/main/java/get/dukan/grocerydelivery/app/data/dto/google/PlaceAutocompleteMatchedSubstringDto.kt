/*
 * Describes one matched span in a prediction's text by its offset and length.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName

data class PlaceAutocompleteMatchedSubstringDto(
    @SerializedName("length")
    val length: Int,
    @SerializedName("offset")
    val offset: Int,
)
