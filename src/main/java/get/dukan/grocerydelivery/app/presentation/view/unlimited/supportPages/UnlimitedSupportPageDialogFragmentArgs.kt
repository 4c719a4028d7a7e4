/*
 * Turns a navigation Bundle into a typed holder for the single string argument, link, which must
 * be present and non-null.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.supportPages

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnlimitedSupportPageDialogFragmentArgs(
    val link: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnlimitedSupportPageDialogFragmentArgs {
            // Sets the loader that the bundle uses when it unparcels values, before the first
            // read.
            bundle.classLoader = UnlimitedSupportPageDialogFragmentArgs::class.java.classLoader
            val __link : String?
            if (bundle.containsKey("link")) {
                __link = bundle.getString("link")
                if (__link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return UnlimitedSupportPageDialogFragmentArgs(__link)
        }
    }
}
