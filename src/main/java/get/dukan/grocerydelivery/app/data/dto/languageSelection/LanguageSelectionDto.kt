/*
 * Gson model carrying one string read from the "language" key.
 */
package get.dukan.grocerydelivery.app.data.dto.languageSelection

import com.google.gson.annotations.SerializedName

data class LanguageSelectionDto(
    @SerializedName("language") val language: String
)
