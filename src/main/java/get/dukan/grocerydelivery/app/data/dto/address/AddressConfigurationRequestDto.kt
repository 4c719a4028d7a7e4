/*
 * Gson request body asking for the address configuration of a country.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

data class AddressConfigurationRequestDto(
    @SerializedName("country_iso_code") val isoTwoCode: String,
)
