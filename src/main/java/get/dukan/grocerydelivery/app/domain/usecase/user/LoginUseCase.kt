/*
 * Completes an OTP login by verifying the code with the auth repository. The rest runs only when a
 * user is stored locally: it refreshes the device token, leaves guest mode and reports the login
 * to analytics and Pushwoosh. The Boolean result tells the caller whether that second stage ran.
 */
package get.dukan.grocerydelivery.app.domain.usecase.user

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import get.dukan.grocerydelivery.app.presentation.util.cpc.InternalLogger
import timber.log.Timber

class LoginUseCase(
    private val authRepository: CustomerAuthRepository,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(phoneNumber: String, otp: String): Boolean {
        val loginResponse = authRepository.verifyOtp(phoneNumber, otp)

        // When no user is stored, verifyOtp has already returned, but the caller gets false and
        // guest mode, the device token and analytics are left untouched.
        if (userRepository.hasUser()) {
            // A failed token update is logged and swallowed, so it never blocks the login.
            try {
                updateDeviceTokenUseCase.updateToken(true)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        } else {
            return false
        }

        userRepository.setGuest(false)

        // If the response has no user, uuid, language and countryCode are all null,
        // setUserId(null) clears the analytics id, and the bundle holds null strings.
        val uuid = loginResponse.user?.uuid
        MyApplication.firebaseAnalytics.setUserId(uuid)
        // Drop the stored CPC events
        InternalLogger.preferencesDataSource.remove("CPC_EVENTS")
        val user = loginResponse.user
        loginResponse.user?.let { PushwooshLogger.registerUser(it) }
        val language = user?.language
        val countryCode = user?.countryCode
        val bundle = Bundle().apply {
            putString("uuid", uuid)
            putString("language", language)
            putString("country_code", countryCode)
        }
        FirebaseLogger.logEvent(bundle, "login")
        Timber.d("Logging login with uuid: $uuid, language: $language, country_code: $countryCode")
        return true

    }
}
