/*
 * Sends this device's Firebase messaging token to the backend for the stored user. It uses the
 * token cached in preferences, or fetches one from Firebase, caches it and sends it.
 */
package get.dukan.grocerydelivery.app.domain.usecase.profile

import com.google.firebase.messaging.FirebaseMessaging
import fcm.FcmRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.Preferences

class UpdateFCMInDatabaseUseCase(
    private val preferences: Preferences,
    private val fcmRepository: FcmRepository
) {
    suspend operator fun invoke() {
        val fcmToken = preferences.getFcmToken()
        if (fcmToken == null) {
            // No stored token yet: fetch one from Firebase, store it and send it
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                preferences.saveFcmToken(token)
                // The success listener is not a coroutine, so the suspend call runs in
                // GlobalScope, and invoke returns before it finishes.
                GlobalScope.launch {
                    val deviceToken = token
                    val customerId = preferences.getUser()?.id.toString()
                    fcmRepository.updateFcmToken(customerId, deviceToken)
                }
            }
            return
        }

        val deviceToken = fcmToken
        val customerId = preferences.getUser()?.id.toString()
        fcmRepository.updateFcmToken(customerId, deviceToken)
    }
}
