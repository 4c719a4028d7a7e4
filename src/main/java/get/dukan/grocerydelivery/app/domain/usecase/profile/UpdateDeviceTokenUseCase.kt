/*
 * Sends this device's push token to the customer auth service. With isHuawei true and a saved
 * token, the saved token goes out under the "huawei" label. Otherwise Firebase Messaging is asked
 * for the current token, and DeviceTokenReceiver sends and saves it through this class's two
 * public repositories.
 */
package get.dukan.grocerydelivery.app.domain.usecase.profile

import com.google.firebase.messaging.FirebaseMessaging
import get.dukan.grocerydelivery.app.domain.repository.customer.auth.CustomerAuthRepository
import get.dukan.grocerydelivery.app.domain.repository.user.UserRepository
import javax.inject.Inject

class UpdateDeviceTokenUseCase @Inject constructor(
    val userRepository: UserRepository,
    val customerAuthRepository: CustomerAuthRepository
) {

    suspend fun updateToken(isHuawei: Boolean) {
        if (isHuawei) {
            val dt = userRepository.getFcmToken()
            dt?.let {
                customerAuthRepository.updateDeviceToken(it, "huawei")
                // This returns from updateToken itself, so the Firebase fetch is skipped. In that
                // branch the call returns only after the fetch has been made.
                return
            }
        }
        // Without a saved token, the Firebase token is fetched instead
        FirebaseMessaging.getInstance().token.addOnSuccessListener(DeviceTokenReceiver(this)::invoke)
    }
}
