/*
 * Gson model carrying a single Firebase token under the firebase_token key.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class FirebaseTokenDto(
    @SerializedName("firebase_token")
    val firebase_token: String
)
