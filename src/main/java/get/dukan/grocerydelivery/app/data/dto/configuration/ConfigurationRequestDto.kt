/*
 * Gson request body sending a country ISO code under country_iso_code.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationRequestDto(
    @SerializedName("country_iso_code")
    val countryCode: String
)
