package get.dukan.grocerydelivery.app.data.dto.address

import com.google.gson.annotations.SerializedName

/**
 * Body of the address validation call: the point to check against the delivery areas.
 */
data class ValidateAddressRequestDto(
    @SerializedName("lat") val lat: String,
    @SerializedName("lng") val lng: String,
)
