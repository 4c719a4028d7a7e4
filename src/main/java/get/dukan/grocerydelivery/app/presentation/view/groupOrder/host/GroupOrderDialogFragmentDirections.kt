/*
 * Builds the one navigation action out of the group order dialog, to the address management
 * screen, as NavDirections carrying three boolean flags. The class can't be instantiated, so
 * callers use the companion factory.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class GroupOrderDialogFragmentDirections private constructor() {
    private data class ActionGroupOrderDialogFragmentToManageAddressesFragment(
        val isSelectionEnabled: Boolean = true,
        val isFromCheckout: Boolean = false,
        val isFromGroupOrder: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_groupOrderDialogFragment_to_manageAddressesFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // Each read builds a fresh Bundle, and the destination has to read the flags under
                // these same key names.
                val result = Bundle()
                result.putBoolean("isSelectionEnabled", this.isSelectionEnabled)
                result.putBoolean("isFromCheckout", this.isFromCheckout)
                result.putBoolean("isFromGroupOrder", this.isFromGroupOrder)
                return result
            }
    }

    companion object {
        /**
         * With the defaults, a call with no arguments opens the addresses screen with selection
         * on, checkout off and the group order flag set.
         */
        fun actionGroupOrderDialogFragmentToManageAddressesFragment(
            isSelectionEnabled: Boolean = true,
            isFromCheckout: Boolean = false,
            isFromGroupOrder: Boolean = true
        ): NavDirections =
            ActionGroupOrderDialogFragmentToManageAddressesFragment(isSelectionEnabled, isFromCheckout,
                isFromGroupOrder)
    }
}
