/*
 * Reads a guest access token from the JSON key access_token.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

class GuestTokenResponseDto(
    @SerializedName("access_token")
    val accessToken: String
)
