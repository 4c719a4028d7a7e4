/*
 * Acts as a callback whose behaviour is fixed by the action number it is built with, handling
 * results on the OTP screen. It can forward sign-up directions, navigate, restart the resend
 * countdown, finish the activity after login, show an error dialog, or act on a code check. The
 * value argument is typed Any?, so each branch casts it to the type it expects and a wrong type
 * throws ClassCastException, except in the navigation branch, where the catch swallows it.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import android.app.Activity
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import app.callbacks.ActionCallback

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.hide

import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.util.postEventAndNavigateBack

class OtpResultHandler(private val fragment: OtpFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            // Ignores value and posts sign-up directions built from the screen's phone number and
            // country code to messageEvent instead of navigating directly.
            0 -> fragment.viewModel.messageEvent.postValue(OtpFragmentDirections.actionOtpFragmentToSignUpFragment(
                fragment.args.phoneNumber, fragment.args.countyCode
            ))
            1 -> try {
                fragment.findNavController().navigate(value as NavDirections)
            } catch (e: Exception) {
                // ignore
            }
            2 -> {
                // Restarts the countdown and swaps the visible containers, so the request-code
                // area shows while the resend area is hidden.
                fragment.binding.easyCountDownTextview.setTime(0, 0, 2, 0)
                fragment.binding.easyCountDownTextview.startTimer()

                fragment.binding.requestCodeInContainer.visibility = View.VISIBLE
                fragment.binding.resendOtpContainer.hide()
            }
            3 -> {
                // Refresh the Home, Account and My Orders tabs after login
                fragment.postEventAndNavigateBack("", "REFRESH_HOME_CHANNEL", false)
                fragment.postEventAndNavigateBack("", "REFRESH_ACCOUNT_CHANNEL", false)
                fragment.postEventAndNavigateBack("", "REFRESH_MY_ORDERS_CHANNEL", false)
                val user = fragment.viewModel.userInteractor.getUser()
                FreshChatHelper.updateUserProfile(fragment.requireActivity().applicationContext, user)

                // The address-sheet extra defaults to true, so that event is posted unless the
                // launching intent set it to false. setResult runs before finish so the caller
                // gets RESULT_OK with IS_LOGGED_IN_SUCCESSFULLY attached.
                fragment.requireActivity().intent.run {
                    putExtra("IS_LOGGED_IN_SUCCESSFULLY", true)
                    if (this.getBooleanExtra("SHOULD_NOTIFY_ADDRESS_SHEET_AFTER_LOGIN", true)) {
                        fragment.postEventAndNavigateBack("", "SHOW_ADDRESSES_SHEET", false)
                    }
                    fragment.requireActivity().setResult(Activity.RESULT_OK, this)
                }
                fragment.requireActivity().finish()
            }
            4 -> {
                val exception = value as Throwable
                // The dialog flag is false for network errors, and a null exception message
                // becomes an empty string.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(exception),
                    message = exception.message.orEmpty(),
                    // A network error leaves the code screen
                    onOk = ActionCallback(
                        4, exception, fragment
                    )
                )?.show()
            }
            else -> {
                // Expects a ValidationModel like the one OtpClickListener posts to toastEvent. A
                // valid one submits the current otpView text, and an invalid one shows its message
                // resource in a dialog.
                val validationModel = value as ValidationModel
                when (validationModel.isValid) {
                    true -> fragment.onOtpCompleted(fragment.binding.otpView.text.toString())
                    else -> {
                        DialogBuilder.showDialog(
                            fragment.requireContext(),
                            message = fragment.getString(validationModel.validationMessageResourceId)
                        )?.show()
                    }
                }
            }
        }
    }
}
