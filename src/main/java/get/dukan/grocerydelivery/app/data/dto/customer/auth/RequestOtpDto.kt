/*
 * Gson body of the OTP request, built by CustomerAuthRepositoryImpl.requestOtp.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class RequestOtpDto(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("channel") val channel: String,
)
