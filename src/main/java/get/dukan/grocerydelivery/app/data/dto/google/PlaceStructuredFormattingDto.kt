/*
 * Holds the Gson-parsed structured formatting of a place autocomplete prediction: its main text,
 * the matched substrings within it, and secondary text.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName

data class PlaceStructuredFormattingDto(
    @SerializedName("main_text") val mainText: String?,
    @SerializedName("main_text_matched_substrings") val mainTextMatchedSubstrings: List<PlaceAutocompleteMatchedSubstringDto>,
    @SerializedName("secondary_text") val secondaryText: String?
)
