package get.dukan.grocerydelivery.app.presentation.view.auth.countdown

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The countdown dialog compares timestamp with System.currentTimeMillis, so it is in epoch
 * milliseconds.
 */
data class CountDownDialogFragmentArgs(val timestamp: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountDownDialogFragmentArgs {
            // With no default, a missing timestamp throws here instead of silently reading 0.
            return if (bundle.apply { setClassLoader(CountDownDialogFragmentArgs::class.java.classLoader) }.containsKey("timestamp")) {
                CountDownDialogFragmentArgs(bundle.getLong("timestamp"))
            } else {
                throw IllegalArgumentException(
                        "Required argument \"" + "timestamp" + "\" is missing and does not have an " + "android:defaultValue"
                )
            }
        }
    }
}
