/*
 * Builds the two navigation actions that leave the tracking screen. Each action pairs an action id
 * with a Bundle built from its fields. The order-details action also writes a constant
 * isFromTracking flag. The companion functions return both actions as plain NavDirections.
 */
package get.dukan.grocerydelivery.app.presentation.view.tracking

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class TrackingFragmentDirections {
    /**
     * Carries only the orderId to the status timeline dialog.
     */
    data class ActionTrackingFragmentToOrderStatusTimelineDialogFragment(
        val orderId: Int
    ) : NavDirections {
        override val actionId: Int = 
			R.id.action_trackingFragment_to_orderStatusTimelineDialogFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                return result
            }
    }

    /**
     * Opens order details and passes shouldNavigateUpOnBackPress, which defaults to false.
     */
    data class ActionTrackingFragmentToOrderDetailsFragment(
        val orderId: Int,
        val shouldNavigateUpOnBackPress: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_trackingFragment_to_orderDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                // This key has no matching field, so every bundle from this action marks the order
                // details screen as opened from tracking.
                result.putBoolean("isFromTracking", true)
                result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
                return result
            }

        // isFromTracking is always true, so it only takes part in the hash and text form
        override fun hashCode(): Int {
            var result = orderId.hashCode()
            result = result * 31 + true.hashCode()
            result = result * 31 + shouldNavigateUpOnBackPress.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionTrackingFragmentToOrderDetailsFragment(orderId=" + orderId +
                ", isFromTracking=true, shouldNavigateUpOnBackPress=" + shouldNavigateUpOnBackPress + ")"
        }
    }

    companion object {
        /**
         * Both factories return the NavDirections interface type, so callers cannot reach the
         * data-class fields without a cast.
         */
        fun actionTrackingFragmentToOrderStatusTimelineDialogFragment(orderId: Int): NavDirections = ActionTrackingFragmentToOrderStatusTimelineDialogFragment(orderId)
        fun actionTrackingFragmentToOrderDetailsFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean = false): NavDirections = ActionTrackingFragmentToOrderDetailsFragment(orderId, shouldNavigateUpOnBackPress)
    }
}
