/*
 * Routes a click on the OTP screen to one of four outcomes, chosen by the action number set at
 * construction: request an SMS code, check the typed code, request a WhatsApp code, or go back.
 * The check only posts a ValidationModel to the view model's toastEvent, and any reaction to it
 * happens elsewhere.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import android.view.View

import androidx.navigation.fragment.findNavController

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.customer.auth.OTPChannel
import get.dukan.grocerydelivery.app.domain.model.validation.ValidationModel

class OtpClickListener(private val fragment: OtpFragment, val action:Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            // Actions 0 and 1 both take the SMS path.
            0,1 -> {
                fragment.viewModel.selectedChannel.setValue(OTPChannel.SMS.channel)
                fragment.viewModel.requestOtp(fragment.args.phoneNumber, fragment.args.countyCode, OTPChannel.SMS.channel)
            }

            2 -> {
                fragment.binding.otpView
                        .text?.toString().run {
                            // Null or blank text is invalid, and otherwise at least four
                            // characters pass. So "123" gives an invalid model with invalid_otp
                            // and "1234" gives a valid one; only the length is checked, not
                            // whether the characters are digits.
                            if(!this.isNullOrBlank() && this.length >= 4){
                                fragment.viewModel.toastEvent.setValue(ValidationModel(true))
                            } else{
                                fragment.viewModel.toastEvent.setValue(ValidationModel(false, R.string.invalid_otp))
                            }
                        }
            }

            3 -> {
                fragment.viewModel.selectedChannel.setValue(OTPChannel.WHATSAPP.channel)
                fragment.viewModel.requestOtp(fragment.args.phoneNumber, fragment.args.countyCode, OTPChannel.WHATSAPP.channel)
            }
            else -> fragment.findNavController().navigateUp()
        }
    }
}
