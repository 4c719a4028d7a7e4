/*
 * On creation, updates the first-launch and first-session flags and publishes the user's login
 * state once through loggedInEvent for SplashActivity. A coroutine exception handler sends
 * NotSupportedException messages to errorMessageEvent and other failures to errorEvent, then
 * resets PROCESSING progress to IDLE.
 */
package get.dukan.grocerydelivery.app.presentation.view.intro.splash

import androidx.lifecycle.viewModelScope
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.address.GetSavedAddressUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel(
    val getSavedAddressUseCase: GetSavedAddressUseCase,
    userInteractor: UserInteractor,
    provider: CoroutineContextProvider
) :
    BaseViewModel<Any>(userInteractor, provider) {
    val loggedInEvent = SingleLiveEvent<Boolean>()
    val errorMessageEvent = SingleLiveEvent<String>()

    init {
        // The handler may run on the thread that failed, so it relaunches on the main dispatcher
        // before touching LiveData.
        val handleSplashGenericError = CoroutineExceptionHandler { _, throwable ->
            viewModelScope.launch(provider.mainDispatcher) {
                if (throwable is NotSupportedException) {
                    errorMessageEvent.value = throwable.message
                } else {
                    errorEvent.value = throwable
                }
                if (progressLiveData.value == IBaseViewModel.Progress.PROCESSING) {
                    progressLiveData.value = IBaseViewModel.Progress.IDLE
                }
            }
        }
        val interactor = this.userInteractor

        // Only the very first launch is marked as a first session. First launch is cleared either
        // way, so every later start records firstSession false.
        if (interactor.isFirstLaunch()) {
            interactor.setFirstLaunch(false)
            interactor.setFirstSession(true)
        } else {
            interactor.setFirstLaunch(false)
            interactor.setFirstSession(false)
        }
        // The handler is attached to the outer launch, so an exception thrown by isLoggedIn inside
        // withContext reaches it.
        viewModelScope.launch(provider.ioDispatcher.plus(handleSplashGenericError)) {
            withContext(provider.mainDispatcher) {
                loggedInEvent.value = userInteractor.isLoggedIn()
            }
        }
    }
}
