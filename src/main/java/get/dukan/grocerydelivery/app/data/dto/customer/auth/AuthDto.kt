/*
 * Holds an auth response parsed from JSON, with every field nullable, and maps it to the domain
 * AuthModel.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.user.AuthModel

data class AuthDto(
    @SerializedName("temporary_access_token")
    val tempAccessToken: String?,

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("user")
    val user: UserDto?
) {
    /**
     * Copies the tokens as they are; user is converted only when present, else AuthModel gets
     * null.
     */
    fun toAuthModel(): AuthModel {
        return AuthModel(
            tempAccessToken = tempAccessToken,
            accessToken = accessToken,
            refreshToken = refreshToken,
            user = user?.toUser()
        )
    }
}
