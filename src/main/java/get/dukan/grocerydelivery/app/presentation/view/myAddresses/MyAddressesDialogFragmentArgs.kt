/*
 * Holds the single navigation argument of the address dialog and rebuilds it from a Bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.myAddresses

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyAddressesDialogFragmentArgs(
    val isAddressSelectionOnly: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyAddressesDialogFragmentArgs {
            bundle.setClassLoader(MyAddressesDialogFragmentArgs::class.java.classLoader)
            val __isAddressSelectionOnly : Boolean
            // A missing key yields false, so callers that pass nothing get the full dialog with
            // the current-location button visible.
            if (bundle.containsKey("isAddressSelectionOnly")) {
                __isAddressSelectionOnly = bundle.getBoolean("isAddressSelectionOnly")
            } else {
                __isAddressSelectionOnly = false
            }
            return MyAddressesDialogFragmentArgs(__isAddressSelectionOnly)
        }
    }
}
