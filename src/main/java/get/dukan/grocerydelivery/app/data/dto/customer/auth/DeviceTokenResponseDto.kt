/*
 * Reads a nullable token from a JSON response and maps it to DeviceToken.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.auth.DeviceToken

data class DeviceTokenResponseDto(
    @SerializedName("token")
    val token: String?
) {
    /**
     * A missing token stays null.
     */
    fun toDeviceToken(): DeviceToken {
        return DeviceToken(token = token)
    }
}
