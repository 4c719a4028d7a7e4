/*
 * Builds the navigation action from the wallet top-up screen to the payment screen and packs its
 * values into a Bundle under fixed string keys. The caller supplies the payment link, redirect
 * URL, store name, order id and trial flag. The order and isWallet values are set in init, so
 * every instance carries no order and marks the payment as a wallet one. The private constructor
 * and empty companion leave the nested action class as the only usable part.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

import java.io.Serializable

class TopUpFragmentDirections private constructor() {
  data class ActionTopUpFragmentToPaymentFragment(
    public val successRedirectionUrl: String?,
    public val paymentLink: String,
    public val storeName: String,
    public val orderId: Int,
    public val isClaimingUnlimitedFreeTrial: Boolean
  ) : NavDirections {
    public val order: Order?

    public val isWallet: Boolean

    /**
     * These two properties sit outside the primary constructor, so the generated equals and copy
     * ignore them. They still feed hashCode and toString below.
     */
    init {
      order = null
      isWallet = true
    }

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The type of Order decides how the key is written: as Parcelable if it implements that
      // interface, otherwise as Serializable, and the getter throws if it is neither. Because
      // order is always null, a null value is stored either way.
      if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
        result.putParcelable("order", this.order as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
        result.putSerializable("order", this.order as Serializable?)
      } else {
        throw UnsupportedOperationException(Order::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("successRedirectionUrl", this.successRedirectionUrl)
      result.putString("paymentLink", this.paymentLink)
      result.putInt("orderId", this.orderId)
      result.putBoolean("isWallet", this.isWallet)
      result.putBoolean("isClaimingUnlimitedFreeTrial", this.isClaimingUnlimitedFreeTrial)
      result.putString("storeName", this.storeName)
      return result
    }

    public override val actionId: Int get() = R.id.action_topUpFragment_to_paymentFragment

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (order?.hashCode() ?: 0)
      result = 31 * result + (successRedirectionUrl?.hashCode() ?: 0)
      result = 31 * result + paymentLink.hashCode()
      result = 31 * result + orderId
      result = 31 * result + isWallet.hashCode()
      result = 31 * result + isClaimingUnlimitedFreeTrial.hashCode()
      result = 31 * result + storeName.hashCode()
      return result
    }

    public override fun toString(): String = "ActionTopUpFragmentToPaymentFragment(order=$order, successRedirectionUrl=$successRedirectionUrl, paymentLink=$paymentLink, orderId=$orderId, isWallet=$isWallet, isClaimingUnlimitedFreeTrial=$isClaimingUnlimitedFreeTrial, storeName=$storeName)"
  }

  public companion object
}
