/*
 * Describes the single navigation action from the timeline dialog to order details, pairing its
 * action id with the three arguments that screen receives. Callers use the companion factory,
 * since the outer constructor is private.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import android.os.Bundle

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R

class OrderStatusTimelineDialogFragmentDirections private constructor() {
    data class ActionOrderStatusTimelineDialogFragmentToOrderDetailsFragment(
        val orderId: Int,
        val isFromTracking: Boolean,
        val shouldNavigateUpOnBackPress: Boolean
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_orderStatusTimelineDialogFragment_to_orderDetailsFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read; for (7, true, false) it holds orderId 7,
                // isFromTracking true and shouldNavigateUpOnBackPress false.
                val result = Bundle()
                result.putInt("orderId", this.orderId)
                result.putBoolean("isFromTracking", this.isFromTracking)
                result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
                return result
            }
    }

    companion object {
        fun actionOrderStatusTimelineDialogFragmentToOrderDetailsFragment(
            orderId: Int,
            isFromTracking: Boolean,
            shouldNavigateUpOnBackPress: Boolean
        ): NavDirections = ActionOrderStatusTimelineDialogFragmentToOrderDetailsFragment(orderId, isFromTracking,
            shouldNavigateUpOnBackPress)
    }
}
