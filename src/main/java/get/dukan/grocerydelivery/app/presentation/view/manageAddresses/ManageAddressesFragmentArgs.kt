/*
 * Holds the two boolean navigation arguments of the saved-addresses screen. fromBundle reads each
 * one by key and falls back to false when the key is absent, so an empty bundle gives both flags
 * false.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageAddressesFragmentArgs(
  val isSelectionEnabled : Boolean,
   val isFromCheckout : Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ManageAddressesFragmentArgs(
            if (bundle.apply { setClassLoader(ManageAddressesFragmentArgs::class.java.classLoader) }
                    .containsKey("isSelectionEnabled")
            ) bundle.getBoolean("isSelectionEnabled") else false,
            if (bundle.containsKey("isFromCheckout")) bundle.getBoolean("isFromCheckout") else false
        )
    }
}
