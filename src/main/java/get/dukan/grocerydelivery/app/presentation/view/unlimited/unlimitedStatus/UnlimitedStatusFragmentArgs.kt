/*
 * Parses three navigation arguments from a Bundle. All three keys must be present, but the two
 * message strings may hold null. Each missing key throws IllegalArgumentException naming that key.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.unlimitedStatus

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * entryPointScreenId is used as the destination ID for popBackStack. The message strings are shown
 * as text as they are.
 */
data class UnlimitedStatusFragmentArgs(
    val entryPointScreenId: Int,
    val successMessageTitle: String?,
    val successMessageDescription: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlimitedStatusFragmentArgs {
            bundle.classLoader = UnlimitedStatusFragmentArgs::class.java.classLoader
            val __entryPointScreenId : Int
            if (bundle.containsKey("entryPointScreenId")) {
                // Only checks that the key exists. If the stored value is not an Int,
                // Bundle.getInt returns 0 instead of throwing.
                __entryPointScreenId = bundle.getInt("entryPointScreenId")
            } else {
                throw IllegalArgumentException("Required argument \"entryPointScreenId\" is missing and does not have an android:defaultValue")
            }
            val __successMessageTitle : String?
            if (bundle.containsKey("successMessageTitle")) {
                __successMessageTitle = bundle.getString("successMessageTitle")
            } else {
                throw IllegalArgumentException("Required argument \"successMessageTitle\" is missing and does not have an android:defaultValue")
            }
            val __successMessageDescription : String?
            if (bundle.containsKey("successMessageDescription")) {
                __successMessageDescription = bundle.getString("successMessageDescription")
            } else {
                throw IllegalArgumentException("Required argument \"successMessageDescription\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in their declared order, which matters because two of them
            // share the type String?.
            return UnlimitedStatusFragmentArgs(__entryPointScreenId, __successMessageTitle,
                    __successMessageDescription)
        }
    }
}
