package get.dukan.grocerydelivery.app.domain.model.user

// Common model for the authentication results
data class AuthModel(
    val tempAccessToken: String?,
    val accessToken: String?,
    // Refresh token
    val refreshToken: String?,
    val user: User?,
)
