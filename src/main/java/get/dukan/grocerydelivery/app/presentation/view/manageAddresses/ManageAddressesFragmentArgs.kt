package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.GeneralUtils

data class ManageAddressesFragmentArgs(
  val isSelectionEnabled : Boolean,
   val isFromCheckout : Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ManageAddressesFragmentArgs(
            if (GeneralUtils.hasBundleKey(
                    bundle,
                    ManageAddressesFragmentArgs::class.java, "isSelectionEnabled"
                )
            ) bundle.getBoolean("isSelectionEnabled") else false,
            if (bundle.containsKey("isFromCheckout")) bundle.getBoolean("isFromCheckout") else false
        )
    }
}
