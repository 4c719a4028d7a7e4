/*
 * One key and value pair of an address form, sent inside AddAddressDto.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

data class AddressFieldsDto(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
