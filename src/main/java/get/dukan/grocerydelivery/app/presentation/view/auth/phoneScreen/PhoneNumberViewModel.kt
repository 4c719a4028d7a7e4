/*
 * Holds the phone screen's logic. validatePhoneNumber reports a ValidationModel through
 * toastEvent, and requestOtp checks the stored too-many-requests time, calls the repository and
 * posts directions to the OTP screen through messageEvent. The timestamp preferences are shared
 * with the fragment, which writes the lockout start that requestOtp reads.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import androidx.lifecycle.viewModelScope
import com.dallevik.core.data.exception.TooManyRequestsException
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.customer.auth.OtpResponseModel
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.domain.usecase.user.GetOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.RequestOtpUseCase
import get.dukan.grocerydelivery.app.domain.usecase.user.SaveOTPTimeStampUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class PhoneNumberViewModel(
    val requestOtpUseCase: RequestOtpUseCase,
    val saveOTPTimeStampUseCase: SaveOTPTimeStampUseCase,
    val getOTPTimeStampUseCase: GetOTPTimeStampUseCase,

    interactor: UserInteractor,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(interactor, coroutineContextProvider) {


    val resultEvent: SingleLiveEvent<Any> = SingleLiveEvent()


    fun validatePhoneNumber(phoneNumber: String) {
        // Blank input, including input of only spaces, fails first; otherwise the length decides.
        // So 8 to 14 characters pass, while "1234567" (7) or a 15-character string gets the
        // wrong-size message.
        when {
            phoneNumber.isBlank() -> toastEvent.value = ValidationModel(false, R.string.empty_phone_number)
            phoneNumber.length in MIN_PHONE_NUMBER..MAX_PHONE_NUMBER -> toastEvent.value = ValidationModel(true)
            else -> toastEvent.value = ValidationModel(false, R.string.wrong_phone_size)
        }
    }


    /**
     * Runs in viewModelScope with the base exceptionHandler, so the TooManyRequestsException below
     * and any repository failure are delivered to that handler.
     */
    fun requestOtp(phoneNumber: String, countryCode: String, channel: String) = viewModelScope.launch(exceptionHandler) {
        showProcessing()
        val timeStamp = System.currentTimeMillis()
        val preferences = requestOtpUseCase.preferencesDataSource
        val lastErrorTimestamp = preferences.getOtpTooManyRequestsErrorTimestamp(0L)
        // Requests stay blocked for an hour after the server reported too many requests
        if (preferences.contains(OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP) && timeStamp - lastErrorTimestamp < HOUR) {
            throw TooManyRequestsException(
                "Can't requestOtp",
                "You have exceeded the amount of otp requests, wait until the countdown is up"
            )
        }
        val response: OtpResponseModel = requestOtpUseCase.repository.requestOtp(phoneNumber, countryCode, channel)
        hideProcessing()
        // The response id becomes the OTP screen's phoneVerificationId, passed alongside the
        // number and country code the user entered.
        messageEvent.postValue(
            PhoneNumberFragmentDirections.ActionPhoneNumberFragmentToOtpFragment(phoneNumber, response.id, countryCode)
        )
    }

    companion object {
        const val MIN_PHONE_NUMBER = 8
        const val MAX_PHONE_NUMBER = 14
        const val HOUR = 3600000L
        const val OTP_TOO_MANY_REQUESTS_ERROR_TIMESTAMP = "OtpTooManyRequestsErrorTimestamp"
    }
}
