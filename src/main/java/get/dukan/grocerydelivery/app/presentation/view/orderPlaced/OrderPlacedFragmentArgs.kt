/*
 * Rebuilds the order-placed screen's arguments from a navigation Bundle: fromBundle requires an
 * "order" entry holding a non-null Order and reads the optional free-trial flag.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderPlaced

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import java.io.Serializable

data class OrderPlacedFragmentArgs(
    val order: Order,
    val isClaimingUnlimitedFreeTrial: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPlacedFragmentArgs {
            // The class loader must be set before get() so the Bundle can unmarshal the Order type
            // from this app's classes.
            bundle.setClassLoader(OrderPlacedFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // Order must implement Parcelable or Serializable to travel in a Bundle, so any other
            // type fails here before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(Order::class.java) &&
                !Serializable::class.java.isAssignableFrom(Order::class.java)
            ) {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val order = bundle.get("order") as Order?
                ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            // A missing key yields false, the same default as the constructor.
            val isClaimingUnlimitedFreeTrial = bundle.getBoolean("isClaimingUnlimitedFreeTrial", false)
            return OrderPlacedFragmentArgs(order, isClaimingUnlimitedFreeTrial)
        }
    }
}
