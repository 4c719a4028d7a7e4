package get.dukan.grocerydelivery.app.data.dto.customer.auth

import k7.b_2

/**
 * The property keeps snake_case, so it reads the same as its annotation key.
 */
data class FirebaseTokenDto(
    @b_2("firebase_token")
    val firebase_token: String
)
