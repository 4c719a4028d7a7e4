/*
 * Gson body of the registration call, built by registerCustomer from its arguments in declared
 * order.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

/**
 * Only referralCode, sent as signup_code, may be null; Gson leaves null fields out of the JSON by
 * default.
 */
data class RegisterDto(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("device_token") val deviceToken: String,
    @SerializedName("language") val language: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("signup_code") val referralCode: String?,
)
