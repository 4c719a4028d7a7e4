/*
 * Request body for creating an address, which Gson writes under the snake_case keys; coordinates
 * are sent as strings rather than numbers.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

data class AddAddressDto(
    @SerializedName("country_iso_code") val countryCode: String,
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String,
    @SerializedName("address_name") val addressName: String,
    @SerializedName("address_type") val addressType: String,
    @SerializedName("fields") val fields: List<AddressFieldsDto>,
)
