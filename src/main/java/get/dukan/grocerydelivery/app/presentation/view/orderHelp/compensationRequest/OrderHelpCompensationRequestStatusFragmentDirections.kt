/*
 * Defines the navigation action from the compensation request status screen to order details. It
 * packs orderId and isFromTracking into a Bundle and gives the action value equality.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequest

import android.os.Bundle
import androidx.navigation.NavDirections

class OrderHelpCompensationRequestStatusFragmentDirections private constructor() {

    class ActionOrderHelpCompensationRequestStatusFragmentToOrderDetailsFragment(
        val orderId: Int = 0,
        val isFromTracking: Boolean = false
    ): NavDirections {
        /**
         * actionId is always 0 for this action.
         */
        override val actionId: Int get() = 0

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("orderId", this.orderId)
            result.putBoolean("isFromTracking", this.isFromTracking)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionOrderHelpCompensationRequestStatusFragmentToOrderDetailsFragment

            if (orderId != other.orderId) return false
            if (isFromTracking != other.isFromTracking) return false

            return true
        }

        /**
         * The hash combines orderId with the Boolean hash. For example, orderId 5 with
         * isFromTracking false gives 31 * 5 + 1237 = 1392.
         */
        override fun hashCode(): Int {
            var result = orderId
            result = 31 * result + isFromTracking.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionOrderHelpCompensationRequestStatusFragmentToOrderDetailsFragment(orderId=$orderId, isFromTracking=$isFromTracking)"
        }
    }

    companion object
}
