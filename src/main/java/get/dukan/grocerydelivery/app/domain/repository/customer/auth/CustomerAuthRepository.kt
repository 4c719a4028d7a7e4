/*
 * Declares the customer sign-in and account calls, all of them suspending. requestOtp followed by
 * verifyOtp yields an AuthModel, and registerCustomer yields one too. The remaining calls update
 * the profile, device token or tracking ids, or log out.
 */
package get.dukan.grocerydelivery.app.domain.repository.customer.auth

import get.dukan.grocerydelivery.app.domain.model.customer.auth.DeviceToken
import get.dukan.grocerydelivery.app.domain.model.customer.auth.OtpResponseModel
import get.dukan.grocerydelivery.app.domain.model.user.AuthModel
import get.dukan.grocerydelivery.app.domain.model.user.User

interface CustomerAuthRepository {
    /**
     * The returned id is what verifyOtp takes together with the code the customer received.
     */
    suspend fun requestOtp(phoneNumber: String, countryCode: String, channel: String): OtpResponseModel
    suspend fun verifyOtp(id: String, otp: String): AuthModel

    /**
     * referralCode is the only nullable parameter, so a customer can register without one.
     */
    suspend fun registerCustomer(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        countryCode: String,
        deviceToken: String,
        language: String,
        platform: String,
        referralCode: String?
    ): AuthModel
    suspend fun updateProfile(firstName: String, lastName: String, email: String, language: String): User
    /**
     * Void has no instances, so the only value this call can hand back is null.
     */
    suspend fun logout(): Void?
    suspend fun createFirebaseAuthToken(): String
    suspend fun updateDeviceToken(token: String, platform: String): DeviceToken
    suspend fun updateAnalyticsTrackingIds(srRegData: String, appUserId: String): Void?
}
