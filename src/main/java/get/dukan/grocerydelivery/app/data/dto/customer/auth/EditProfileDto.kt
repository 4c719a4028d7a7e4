/*
 * Carries profile edits (names, email and language), all required, with snake_case JSON keys for
 * the names.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class EditProfileDto(
    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("language")
    val language: String
)
