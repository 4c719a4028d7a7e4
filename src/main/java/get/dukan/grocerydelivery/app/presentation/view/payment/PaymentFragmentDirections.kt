/*
 * Describes the one navigation action from the payment screen to the order placed screen. It packs
 * the order and the trial flag into a Bundle under the keys order and
 * isClaimingUnlimitedFreeTrial.
 */
package get.dukan.grocerydelivery.app.presentation.view.payment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order

import java.io.Serializable

class PaymentFragmentDirections private constructor() {
    data class ActionPaymentFragmentToOrderPlacedFragment(
        val order: Order,
        val isClaimingUnlimitedFreeTrial: Boolean = false,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_paymentFragment_to_orderPlacedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so an Order that implements both is stored with
                // putParcelable. A new Bundle is built on every read of arguments.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                    result.putParcelable("order", order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Order::class.java)!!) {
                    result.putSerializable(
                        "order",
                        order as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The trial flag is always written, so a reader gets false rather than a missing
                // key when the default was left in place.
                result.putBoolean("isClaimingUnlimitedFreeTrial", isClaimingUnlimitedFreeTrial)
                return result
            }
    }

    companion object
}
