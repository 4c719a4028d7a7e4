/*
 * Builds the navigation actions that leave the order details screen. Each one pairs an action id
 * with a Bundle whose keys the destination reads back. The companion's factory functions return
 * these as plain NavDirections, ready to be posted for navigation.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import java.io.Serializable

class OrderDetailsFragmentDirections private constructor() {

    data class ActionOrderDetailsFragmentToRateOrderFragment(
        val order: Order
    ) : NavDirections {
        override val actionId = R.id.action_orderDetailsFragment_to_rateOrderFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is on the Order class and not on the instance, so every order takes
                // the same branch: Parcelable first, then Serializable.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    // This is reached only when Order implements neither interface, and it fails
                    // when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

    }

    /**
     * The simplified tax invoice is the order's invoice page, shown in the web view page
     * (taxInvoice in nav_graph_main); the store name travels along.
     */
    data class ActionOrderDetailsFragmentToTaxInvoiceFragment(
        val invoiceUrl: String,
        val storeName: String
    ) : NavDirections {
        override val actionId = R.id.action_orderDetailsFragment_to_taxInvoice

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The URL is stored under the key "link", not "invoiceUrl", and the destination
                // reads it by that key.
                result.putString("link", this.invoiceUrl)
                result.putString("storeName", this.storeName)
                return result
            }
    }

    companion object {
        @JvmStatic
        fun actionOrderDetailsFragmentToRateOrderFragment(order: Order): NavDirections =
            ActionOrderDetailsFragmentToRateOrderFragment(
                order
            )

        @JvmStatic
        fun actionOrderDetailsFragmentToTaxInvoiceFragment(invoiceUrl: String, storeName: String): NavDirections =
            ActionOrderDetailsFragmentToTaxInvoiceFragment(invoiceUrl, storeName)
    }
}
