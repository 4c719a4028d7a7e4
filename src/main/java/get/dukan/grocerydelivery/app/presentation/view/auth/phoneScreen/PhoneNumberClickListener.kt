/*
 * Turns taps on the phone-number screen into view-model calls. For indexes 0 to 2 it stores an OTP
 * channel in resultEvent and then passes the typed number to validatePhoneNumber. Any other index
 * posts directions to the country list on messageEvent. The channel is stored before validation
 * because PhoneNumberObserver reads resultEvent when a valid result arrives.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.data.dto.customer.auth.OTPChannel

// index picks the action: 0 and 2 request the code by SMS, 1 by WhatsApp, otherwise open the country list
class PhoneNumberClickListener(private val fragment: PhoneNumberFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val phoneNumber: String = fragment.binding.phoneNumberText.text.toString()
                // setValue updates resultEvent at once, so the channel is already in place when
                // validation reports back.
                fragment.getViewModel().resultEvent.setValue(OTPChannel.SMS.channel)
                fragment.getViewModel().validatePhoneNumber(phoneNumber)

            }
            1 -> {
                val phoneNumber: String = fragment.binding.phoneNumberText.text.toString()
                fragment.getViewModel().resultEvent.setValue(OTPChannel.WHATSAPP.channel)
                fragment.getViewModel().validatePhoneNumber(phoneNumber)

            }
            // The steps are in a different order from index 0, but the effect is the same, since
            // the text is read before validation runs.
            2 -> {
                fragment.getViewModel().resultEvent.setValue(OTPChannel.SMS.channel)
                val phoneNumber: String = fragment.binding.phoneNumberText.text.toString()
                fragment.getViewModel().validatePhoneNumber(phoneNumber)

            }
            else -> {
                fragment.getViewModel().messageEvent.setValue(
                    ActionOnlyNavDirections(R.id.action_phoneNumberFragment_to_countriesFragment)
                )
            }
        }
    }

}
