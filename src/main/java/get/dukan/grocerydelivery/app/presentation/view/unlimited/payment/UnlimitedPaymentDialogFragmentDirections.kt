/*
 * Describes the one navigation route out of the payment dialog: the move to the status screen,
 * carrying the entry-point id and two optional success texts. The private constructor leaves the
 * class as a namespace, and callers obtain the route only through the companion factory.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class UnlimitedPaymentDialogFragmentDirections private constructor() {

    data class ActionUnlimitedPaymentDialogFragmentToUnlimitedStatusFragment(
        val entryPointScreenId: Int,
        val successMessageTitle: String?,
        val successMessageDescription: String?,
        ) : NavDirections {
        override val actionId: Int =
            R.id.action_unlimitedPaymentDialogFragment_to_unlimitedStatusFragment
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments. Null texts are stored as
                // null values, so all three keys are always present for a receiver that checks
                // containsKey.
                val result = Bundle()
                result.putInt("entryPointScreenId", this.entryPointScreenId)
                result.putString("successMessageTitle", this.successMessageTitle)
                result.putString("successMessageDescription", this.successMessageDescription)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so callers can hand it straight to navigate.
         */
        fun actionUnlimitedPaymentDialogFragmentToUnlimitedStatusFragment(entryPointScreenId: Int, successMessageTitle: String?, successMessageDescription: String?): NavDirections = ActionUnlimitedPaymentDialogFragmentToUnlimitedStatusFragment(entryPointScreenId, successMessageTitle, successMessageDescription)
    }
}
