/*
 * Country attached to an address: its two-letter ISO code and its display name.
 */
package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

data class AddressCountryDto(
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("name") val name: String,
)
