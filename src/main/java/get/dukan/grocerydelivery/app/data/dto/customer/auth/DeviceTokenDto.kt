/*
 * Pairs a token with loginDevice, written under the JSON key platform.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class DeviceTokenDto(
    @SerializedName("token")
    val token: String,
    @SerializedName("platform")
    val loginDevice: String
)
