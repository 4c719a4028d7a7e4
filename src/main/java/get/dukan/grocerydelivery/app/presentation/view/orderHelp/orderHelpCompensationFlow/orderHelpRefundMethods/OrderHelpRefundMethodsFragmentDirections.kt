/*
 * Builds the navigation action from the refund methods screen to the compensation request status
 * screen. The outer class cannot be instantiated, so callers use the companion factory. The
 * factory returns the action as NavDirections carrying the order help info and an isFromOrderHelp
 * flag, and NavController reads actionId and arguments from it when navigating.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo
import java.io.Serializable

class OrderHelpRefundMethodsFragmentDirections private constructor() {
    private data class ActionOrderHelpRefundMethodsFragmentToOrderHelpCompensationRequestStatusFragment(
        val orderHelpInfo: OrderHelpInfo, val isFromOrderHelp: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_orderHelpRefundMethodsFragment_to_orderHelpCompensationRequestStatusFragment

        /**
         * Builds a new Bundle on each read. Parcelable is tried before Serializable, so a type
         * implementing both is stored as Parcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    result.putParcelable("orderHelpInfo", this.orderHelpInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    result.putSerializable("orderHelpInfo", this.orderHelpInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OrderHelpInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Always written, so the destination receives false when the caller omits the
                // flag.
                result.putBoolean("isFromOrderHelp", this.isFromOrderHelp)
                return result
            }
    }

    companion object {
        /**
         * Passing only orderHelpInfo yields isFromOrderHelp = false.
         */
        fun actionOrderHelpRefundMethodsFragmentToOrderHelpCompensationRequestStatusFragment(
            orderHelpInfo: OrderHelpInfo, isFromOrderHelp: Boolean = false
        ): NavDirections {
            return ActionOrderHelpRefundMethodsFragmentToOrderHelpCompensationRequestStatusFragment(
                orderHelpInfo = orderHelpInfo, isFromOrderHelp = isFromOrderHelp
            )
        }
    }
}
