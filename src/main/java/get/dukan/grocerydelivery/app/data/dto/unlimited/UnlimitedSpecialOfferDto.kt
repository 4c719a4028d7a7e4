/*
 * Holds an optional note string read from the JSON key note.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedSpecialOfferDto(
    @SerializedName("note")
    val note: String?,
)
