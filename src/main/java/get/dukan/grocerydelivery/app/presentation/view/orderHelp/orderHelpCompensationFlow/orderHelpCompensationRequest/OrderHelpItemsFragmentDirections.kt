/*
 * Describes the one navigation action out of the order-help items screen, leading to the
 * refund-methods screen. The companion factory wraps the info and the compensation request in a
 * data class. That class's actionId names the navigation action. Its arguments getter packs both
 * values into a Bundle under "orderHelpInfo" and "compensationRequest", the keys the destination
 * must read back.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCompensationRequest
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo

import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; it only groups the nested action
 * and its factory.
 */
class OrderHelpItemsFragmentDirections private constructor() {
    data class ActionOrderHelpItemsFragmentToOrderHelpRefundMethodsFragment(
        val orderHelpInfo: OrderHelpInfo,
        val compensationRequest: OrderHelpCompensationRequest,
    ) : NavDirections {
        override val actionId: Int = R.id.action_orderHelpItemsFragment_to_orderHelpRefundMethodsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle does not
                // affect later reads.
                val result = Bundle()
                // Parcelable is tried before Serializable, so a type implementing both is stored
                // with putParcelable. The branch depends only on the declared class, so it is
                // fixed for all calls.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    result.putParcelable("orderHelpInfo", this.orderHelpInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    result.putSerializable("orderHelpInfo", this.orderHelpInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderHelpInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(OrderHelpCompensationRequest::class.java)) {
                    result.putParcelable("compensationRequest", this.compensationRequest as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderHelpCompensationRequest::class.java)) {
                    result.putSerializable("compensationRequest", this.compensationRequest as
                            Serializable)
                } else {
                    // This branch is reached only when neither interface applies, so the failure
                    // happens when the arguments are requested.
                    throw UnsupportedOperationException(OrderHelpCompensationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, so callers see only actionId and arguments,
         * not the data class fields.
         */
        fun actionOrderHelpItemsFragmentToOrderHelpRefundMethodsFragment(orderHelpInfo: OrderHelpInfo, compensationRequest: OrderHelpCompensationRequest): NavDirections = ActionOrderHelpItemsFragmentToOrderHelpRefundMethodsFragment(orderHelpInfo, compensationRequest)
    }
}
