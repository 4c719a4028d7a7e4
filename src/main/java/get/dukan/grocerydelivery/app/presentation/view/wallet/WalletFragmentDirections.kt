/*
 * Navigation directions from the wallet screen to an order's details or to its tracking screen.
 * Each puts the order id and fixed flags in its argument bundle. Equality compares only the order
 * id, and the hash mixes the id with the constant flags, so two directions for the same order are
 * equal and hash alike.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class WalletFragmentDirections private constructor() {
  companion object

  class ActionWalletFragmentToOrderDetailsFragment(
    val orderId: Int,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_walletFragment_to_orderDetailsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("orderId", this.orderId)
      // Both flags are fixed to false on this route, so only orderId varies between instances.
      result.putBoolean("isFromTracking", false)
      result.putBoolean("shouldNavigateUpOnBackPress", false)
      return result
    }

    /**
     * The flags are constants, so only the id changes the result: for orderId 5 it is (5*31 +
     * 1237)*31 + 1237 = 44389, where 1237 is the JVM hash of false.
     */
    override fun hashCode(): Int =
      (orderId.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    override fun toString(): String =
      "ActionWalletFragmentToOrderDetailsFragment(orderId=" + orderId +
        ", isFromTracking=false, shouldNavigateUpOnBackPress=false)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is ActionWalletFragmentToOrderDetailsFragment && orderId == other.orderId
    }
  }

  class ActionWalletFragmentToTrackingFragment(
    val orderId: Int,
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_walletFragment_to_trackingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("orderId", this.orderId)
      // Opening tracking from the wallet always asks the destination to navigate up on back press.
      result.putBoolean("shouldNavigateUpOnBackPress", true)
      return result
    }

    override fun toString(): String =
      "ActionWalletFragmentToTrackingFragment(orderId=" + orderId + ", shouldNavigateUpOnBackPress=true)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      return other is ActionWalletFragmentToTrackingFragment && orderId == other.orderId
    }

    override fun hashCode(): Int = orderId.hashCode() * 31 + true.hashCode()
  }
}
