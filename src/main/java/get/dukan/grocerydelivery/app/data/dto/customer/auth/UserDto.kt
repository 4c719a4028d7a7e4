/*
 * Gson form of the user profile that auth and profile calls return. toUser turns it into the
 * domain User that CustomerAuthRepositoryImpl caches under "user".
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.user.User

/**
 * Only id is declared non-null; the profile fields are nullable.
 */
data class UserDto(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_iso_two_code") val countryIsoTwoCode: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("cari_unlimited_description") val cariUnlimitedDescription: String?,
) {
    /**
     * Named arguments tie each value to its User parameter, so nulls reach User as they came and
     * argument order does not matter.
     */
    fun toUser() = User(
        id = id,
        firstName = firstName,
        lastName = lastName,
        email = email,
        phoneNumber = phoneNumber,
        countryCode = countryCode,
        countryName = countryName,
        uuid = uuid,
        language = language,
        cariUnlimitedDescription = cariUnlimitedDescription
    )
}
