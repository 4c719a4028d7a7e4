/*
 * Holds the navigation arguments of the integrations screen and reads them from a Bundle with
 * strict checks.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations

import android.os.Bundle
import androidx.navigation.NavArgs

data class IntegrationsWebViewFragmentArgs(
    val appCode: String,
    val flow: String,
    val bookingUid: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntegrationsWebViewFragmentArgs {
            bundle.setClassLoader(IntegrationsWebViewFragmentArgs::class.java.classLoader)
            val __appCode : String?
            if (bundle.containsKey("appCode")) {
                __appCode = bundle.getString("appCode")
                if (__appCode == null) {
                    throw IllegalArgumentException("Argument \"appCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"appCode\" is missing and does not have an android:defaultValue")
            }
            val __flow : String?
            if (bundle.containsKey("flow")) {
                __flow = bundle.getString("flow")
                if (__flow == null) {
                    throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
            }
            val __bookingUid : String?
            if (bundle.containsKey("bookingUid")) {
                __bookingUid = bundle.getString("bookingUid")
            } else {
                throw IllegalArgumentException("Required argument \"bookingUid\" is missing and does not have an android:defaultValue")
            }
            return IntegrationsWebViewFragmentArgs(__appCode, __flow, __bookingUid)
        }
    }
}
