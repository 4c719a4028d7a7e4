package get.dukan.grocerydelivery.app.domain.usecase.profile

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DeviceTokenReceiver(private val useCase: UpdateDeviceTokenUseCase) : (String) -> Unit {
    override fun invoke(token: String) {
        val savedDt = useCase.userRepository.getFcmToken()
        // Only a token that differs from the saved one is sent, and it is stored once the server
        // has it; a repeated token that was sent changes nothing, one whose send failed is sent again.
        if (savedDt == null || token != savedDt) {
            // invoke cannot suspend, so the send runs in its own coroutine; a failed send is logged.
            GlobalScope.launch(CoroutineExceptionHandler { _, e -> Timber.e(e) }) {
                useCase.customerAuthRepository.updateDeviceToken(token, "huawei")
                useCase.userRepository.setFcmToken(token)
            }
        }
    }
}
