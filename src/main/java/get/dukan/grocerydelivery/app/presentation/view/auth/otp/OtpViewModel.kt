/*
 * Holds the OTP screen's state and runs its background work: requesting a code over a chosen
 * channel, verifying a code through LoginUseCase, and posting the cart count on an event bus.
 * Results leave through SingleLiveEvent fields that the screen observes, written with postValue
 * because the work runs on the IO dispatcher. Exceptions thrown inside these coroutines go to the
 * exceptionHandler added to the launch context.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import androidx.lifecycle.viewModelScope

import com.dallevik.core.data.exception.TooManyRequestsException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import com.mindorks.nybus.NYBus

import get.dukan.grocerydelivery.app.domain.interactor.store.StoreInteractor
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.usecase.user.LoginUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel

import kotlinx.coroutines.launch

class OtpViewModel(
    private val requestOtpUseCase: RequestOtpUseCase,
    userInteractor: UserInteractor,
    private val loginUseCase: LoginUseCase,
    private val storeInteractor: StoreInteractor,
    coroutineContextProvider: CoroutineContextProvider) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

    val otpRequested = SingleLiveEvent<Any>()
    val verificationFailed = SingleLiveEvent<Any>()
    val verificationSucceeded = SingleLiveEvent<Any>()
    /**
     * Holds the OTP channel string last chosen; OtpClickListener sets it before each request.
     */
    val selectedChannel = SingleLiveEvent<String>()

    fun requestOtp(phone: String, countryCode: String, channel: String) {
        showProcessing()
        viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
            showProcessing()
            // Refuse new requests within an hour of a stored too-many-requests error
            with(requestOtpUseCase.preferencesDataSource) {
                // The stored timestamp (default 0) blocks a request only when the preferences also
                // contain its key and fewer than 3600000 ms have passed since it. For example, an
                // error stored ten minutes ago throws TooManyRequestsException, while one from two
                // hours ago lets the request go ahead.
                getOtpTooManyRequestsErrorTimestamp(0L).run {
                    if (contains(
                        "OtpTooManyRequestsErrorTimestamp"
                    ) && System.currentTimeMillis() - this < 3600000L
                    ) {
                        throw TooManyRequestsException(
                            "Can't requestOtp",
                            "You have exceeded the amount of otp requests, wait until the countdown is up"
                        )
                    }
                }
            }

            requestOtpUseCase.repository.requestOtp(phone, countryCode, channel)
            // Reached only if the request did not throw, so otpRequested and hideProcessing follow
            // only a successful call.
            otpRequested.postValue(true)
            hideProcessing()
        }
    }

    fun verifyOtp(phone: String, otp: String) = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
        // LoginUseCase's boolean result decides which of the two events fires.
        val verified = loginUseCase(phone, otp)
        if (verified) {
            verificationSucceeded.postValue(true)
        } else {
            verificationFailed.postValue(true)
        }
        hideProcessing()
    }

    fun emitCartProductsCount(
        count: Int
    ) = viewModelScope.launch(coroutineContextProvider.ioDispatcher + exceptionHandler) {
        // The count is sent as a string on the UPDATE_CART channel.
        NYBus.get().post(count.toString(), "UPDATE_CART")
    }

}
