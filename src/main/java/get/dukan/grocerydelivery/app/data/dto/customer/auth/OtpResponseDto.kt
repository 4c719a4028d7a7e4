package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

/**
 * The id names the OTP request; the OTP is verified against it.
 */
data class OtpResponseDto(
    @SerializedName("id") val id: String,
)
