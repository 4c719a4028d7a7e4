/*
 * Rebuilds the tracking screen's navigation arguments from a Bundle, where orderId is required and
 * shouldNavigateUpOnBackPress falls back to false.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrackingFragmentArgs(
    val orderId: Int,
    val shouldNavigateUpOnBackPress: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(TrackingFragmentArgs::class.java.classLoader)
            val __orderId : Int
            // Without an orderId key, argument parsing fails with IllegalArgumentException instead
            // of reading the default of 0 that getInt would return.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            val __shouldNavigateUpOnBackPress : Boolean
            // If the key is absent the value is false, which matches the constructor default.
            if (bundle.containsKey("shouldNavigateUpOnBackPress")) {
                __shouldNavigateUpOnBackPress = bundle.getBoolean("shouldNavigateUpOnBackPress")
            } else {
                __shouldNavigateUpOnBackPress = false
            }
            return TrackingFragmentArgs(__orderId, __shouldNavigateUpOnBackPress)
        }
    }
}
