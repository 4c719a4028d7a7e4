package get.dukan.grocerydelivery.app.domain.repository.customer.auth

import com.dallevik.core.data.rest.response.EmptyBodyException

interface CustomerAuthRepository {
    /**
     * sendOtp and loginWithOtp take a country code, but verifyOtp and resetPassword take only the
     * phone.
     */
    suspend fun sendOtp(phone: String, countryCode: String): Any?
    suspend fun verifyOtp(phone: String, otp: String): Any?
    suspend fun resetPassword(phone: String, otp: String, newPassword: String, confirmPassword: String): Any?
    suspend fun loginWithPassword(phone: String, password: String): Any?

    @Throws(EmptyBodyException::class)
    suspend fun loginWithOtp(phone: String, otp: String, countryCode: String): Any?
    suspend fun refreshToken(): Any?
    suspend fun logout(): Any?

    suspend fun registerCustomer(
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        countryCode: String,
        dateOfBirth: String,
        referralCode: String?,
        signupMethod: String,
        password: String,
        confirmPassword: String
    ): Any?
}
