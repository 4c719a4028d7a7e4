/*
 * Registers a new customer, then brings the app into the signed-in state. After registerCustomer
 * it refreshes the device token, logs a sign_up event with the returned user's id, language and
 * country, registers that user with Pushwoosh and leaves guest mode.
 */
package get.dukan.grocerydelivery.app.domain.usecase.user

import android.os.Bundle
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import get.dukan.grocerydelivery.app.domain.usecase.profile.UpdateDeviceTokenUseCase
import get.dukan.grocerydelivery.app.presentation.application.MyApplication
import get.dukan.grocerydelivery.app.presentation.util.analytics.FirebaseLogger
import get.dukan.grocerydelivery.app.presentation.util.analytics.PushwooshLogger
import timber.log.Timber

class SignUpUseCase(
    private val preferenceRepository: PreferenceRepository,
    private val customerAuthRepository: CustomerAuthRepository,
    private val userRepository: UserRepository,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase
) {

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        countryCode: String,
        deviceToken: String,
        languageCode: String,
        platform: String,
        referralCode: String
    ) {
        // Stored value may be JSON-quoted
        val signupCode = preferenceRepository.getRegCode()?.replace("\"", "") ?: referralCode
        // signupCode is the stored registration code with its double quotes removed, so "\"ABC\""
        // becomes ABC. referralCode is used only when getRegCode returns null. An exception from
        // registerCustomer propagates before any later step runs.
        val responseRegister = customerAuthRepository.registerCustomer(
            firstName,
            lastName,
            email,
            phoneNumber,
            countryCode,
            deviceToken,
            languageCode,
            platform,
            signupCode
        )

        // A failed token update is logged and ignored, because registration has already succeeded
        // by this point.
        try {
            updateDeviceTokenUseCase.updateToken(true)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        // With no user in the response, the analytics id is cleared and Pushwoosh is skipped, but
        // guest mode is still turned off.
        val user = responseRegister.user
        val uuid = user?.uuid
        MyApplication.firebaseAnalytics.setUserId(uuid)
        val language = user?.language
        val countryCodeUser = user?.countryCode
        val bundle = Bundle().apply {
            putString("uuid", uuid)
            putString("language", language)
            putString("country_code", countryCodeUser)
        }
        FirebaseLogger.logEvent(bundle, "sign_up")
        Timber.d("Logging sign_up with uuid: $uuid, language: $language, country_code: $countryCodeUser")
        user?.let { PushwooshLogger.registerUser(it) }

        userRepository.setGuest(false)
    }
}
