/*
 * Carries one Firebase token under the JSON key firebase_token.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class FirebaseAuthTokenDto(
    @SerializedName("firebase_token")
    val firebaseAuthToken: String
)
