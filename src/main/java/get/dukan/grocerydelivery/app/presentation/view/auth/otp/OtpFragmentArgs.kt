/*
 * Holds the three string arguments the OTP screen needs and rebuilds them from a navigation
 * Bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.auth.otp

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpFragmentArgs(
    val phoneNumber: String,
    val phoneVerificationId: String,
    val countyCode: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtpFragmentArgs {
            // Sets the class loader first so the bundle can unparcel its values with this app's
            // classes.
            bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
            // Each key is checked in turn, and a missing key or a null value throws
            // IllegalArgumentException. A bundle that lacks all three keys therefore reports
            // phoneNumber first, and a partly filled object is never returned.
            val __phoneNumber: String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __phoneVerificationId: String?
            if (bundle.containsKey("phoneVerificationId")) {
                __phoneVerificationId = bundle.getString("phoneVerificationId")
                if (__phoneVerificationId == null) {
                    throw IllegalArgumentException("Argument \"phoneVerificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneVerificationId\" is missing and does not have an android:defaultValue")
            }
            val __countyCode: String?
            if (bundle.containsKey("countyCode")) {
                __countyCode = bundle.getString("countyCode")
                if (__countyCode == null) {
                    throw IllegalArgumentException("Argument \"countyCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"countyCode\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three values are present and non-null.
            return OtpFragmentArgs(__phoneNumber, __phoneVerificationId, __countyCode)
        }
    }
}
