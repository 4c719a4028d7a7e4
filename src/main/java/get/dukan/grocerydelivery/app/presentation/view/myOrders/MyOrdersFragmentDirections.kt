/*
 * Builds the NavDirections for the two navigation actions that leave the order list, packing the
 * order id and flags into a Bundle under fixed keys. The action classes are private, so callers
 * obtain them only through the companion factories. The defaults differ between the two actions:
 * tracking navigates up on back press unless told otherwise, while order details does not and is
 * not marked as coming from tracking.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class MyOrdersFragmentDirections private constructor() {
  private data class ActionMyOrdersFragmentToTrackingFragment(
    public val orderId: Int,
    public val shouldNavigateUpOnBackPress: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myOrdersFragment_to_trackingFragment

    /**
     * These keys must match the argument names declared for the destination, or the receiving
     * screen will not find its values.
     */
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned bundle does not affect later
        // navigations.
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
        return result
      }
  }

  private data class ActionMyOrdersFragmentToOrderDetailsFragment(
    public val orderId: Int,
    public val isFromTracking: Boolean = false,
    public val shouldNavigateUpOnBackPress: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_myOrdersFragment_to_orderDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        result.putBoolean("isFromTracking", this.isFromTracking)
        result.putBoolean("shouldNavigateUpOnBackPress", this.shouldNavigateUpOnBackPress)
        return result
      }
  }

  public companion object {
    public
        /**
         * The factory's default repeats the class's own default of true.
         */
        fun actionMyOrdersFragmentToTrackingFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean = true): NavDirections = ActionMyOrdersFragmentToTrackingFragment(orderId,
        shouldNavigateUpOnBackPress)

    public
        fun actionMyOrdersFragmentToOrderDetailsFragment(
      orderId: Int,
      isFromTracking: Boolean = false,
      shouldNavigateUpOnBackPress: Boolean = false
    ): NavDirections = ActionMyOrdersFragmentToOrderDetailsFragment(orderId, isFromTracking,
        shouldNavigateUpOnBackPress)
  }
}
