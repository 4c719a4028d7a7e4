/*
 * Holds one geocoder address component; Gson maps the snake_case JSON keys, and every field may be
 * null.
 */
package get.dukan.grocerydelivery.app.data.dto.google

import com.google.gson.annotations.SerializedName

data class AddressComponentsDto(
    @SerializedName("long_name")
    val longName: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("types")
    val types: List<String>?,
)
