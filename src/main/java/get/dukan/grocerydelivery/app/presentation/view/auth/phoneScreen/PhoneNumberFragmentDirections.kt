/*
 * Builds the navigation action from the phone screen to the OTP screen. It carries the number, the
 * verification id from the OTP response and the country code as Bundle string arguments.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.phoneScreen

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

/**
 * Serves only as a namespace; the private constructor prevents instances.
 */
class PhoneNumberFragmentDirections private constructor() {
    data class ActionPhoneNumberFragmentToOtpFragment(
        public val phoneNumber: String,
        public val phoneVerificationId: String,
        public val countyCode: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_phoneNumberFragment_to_otpFragment

        /**
         * A new Bundle is built on each read. These key names, including "countyCode", must match
         * the ones the OTP destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("phoneNumber", this@ActionPhoneNumberFragmentToOtpFragment.phoneNumber)
                putString("phoneVerificationId",
                        this@ActionPhoneNumberFragmentToOtpFragment.phoneVerificationId)
                putString("countyCode", this@ActionPhoneNumberFragmentToOtpFragment.countyCode)
            }
    }

    companion object {
        public fun actionPhoneNumberFragmentToOtpFragment(
            phoneNumber: String,
            phoneVerificationId: String,
            countyCode: String
        ): ActionPhoneNumberFragmentToOtpFragment =
            ActionPhoneNumberFragmentToOtpFragment(phoneNumber, phoneVerificationId, countyCode)
    }
}
