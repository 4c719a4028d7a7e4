/*
 * Builds the navigation action from the OTP screen to sign-up; the private constructor leaves the
 * companion factory as the only entry point.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class OtpFragmentDirections private constructor() {
    private data class ActionOtpFragmentToSignUpFragment(val phoneNumber: String, val countyCode: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_otpFragment_to_signUpFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read; it carries the phone number and country
                // code but not the verification id.
                val result = Bundle()
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("countyCode", this.countyCode)
                return result
            }
    }

    companion object {
        fun actionOtpFragmentToSignUpFragment(phoneNumber: String, countyCode: String): NavDirections = ActionOtpFragmentToSignUpFragment(phoneNumber, countyCode)
    }
}
