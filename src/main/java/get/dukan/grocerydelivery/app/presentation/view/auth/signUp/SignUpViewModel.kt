/*
 * Runs sign-up off the main thread and reports success through registrationResult. register
 * launches on the IO dispatcher with the base class's exceptionHandler. It wraps the use case call
 * in showProcessing and hideProcessing, and posts true once the use case returns.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.signUp

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.user.SignUpUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class SignUpViewModel(
    val interactor: UserInteractor,
    private val signUpUseCase: SignUpUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, coroutineContextProvider) {
    val registrationResult = SingleLiveEvent<Any>()

    fun register(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        phoneCountryCode: String,
        deviceId: String,
        languageCode: String
    ) {
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            // The last two arguments are fixed constants and are the same for every call.
            signUpUseCase(
                firstName,
                lastName,
                email,
                phoneNumber,
                phoneCountryCode,
                deviceId,
                languageCode,
                "huawei",
                ""
            )
            // This runs only if signUpUseCase returns without throwing. A thrown exception skips
            // both this line and hideProcessing. postValue is used because this coroutine runs on
            // the IO dispatcher.
            registrationResult.postValue(true)
            hideProcessing()
        }
    }
}
