/*
 * Builds the navigation action from the order-placed screen to tracking: the action carries the
 * order id and always sends shouldNavigateUpOnBackPress as false in its argument Bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class OrderPlacedFragmentDirections private constructor() {
    class ActionOrderPlacedFragmentToTrackingFragment(
        val orderId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_orderPlacedFragment_to_trackingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                result.putBoolean("shouldNavigateUpOnBackPress", false)
                return result
            }

        override fun toString(): String {
            return "ActionOrderPlacedFragmentToTrackingFragment(orderId=$orderId, shouldNavigateUpOnBackPress=false)"
        }

        /**
         * Equality rests on orderId alone, since the back-press flag is fixed at false for every
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionOrderPlacedFragmentToTrackingFragment) return false
            if (orderId != other.orderId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = orderId
            // Folds in the constant false flag so the hash covers both values the Bundle carries.
            result = 31 * result + false.hashCode()
            return result
        }
    }

    companion object
}
