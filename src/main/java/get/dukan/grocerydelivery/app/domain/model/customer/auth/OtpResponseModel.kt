/*
 * Holds the OTP request id that requestOtp returns and verifyOtp takes.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.auth

data class OtpResponseModel(val id: String)
