/*
 * Gson-mapped request body pairing an id with the entered OTP.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class VerifyOtpDto(
    @SerializedName("id") val id: String,
    @SerializedName("otp") val otp: String
)
