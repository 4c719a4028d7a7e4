package get.dukan.grocerydelivery.app.domain.usecase.profile

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeviceTokenReceiver(private val useCase: UpdateDeviceTokenUseCase) : (String) -> Unit {
    override fun invoke(token: String) {
        val savedDt = useCase.userRepository.getFcmToken()
        // Only a token that differs from the saved one is stored and sent; a repeated token
        // changes nothing.
        if (savedDt == null || token != savedDt) {
            useCase.userRepository.setFcmToken(token)
            // invoke cannot suspend, so the send runs in its own coroutine.
            GlobalScope.launch {
                useCase.customerAuthRepository.updateDeviceToken(token, "huawei")
            }
        }
    }
}
