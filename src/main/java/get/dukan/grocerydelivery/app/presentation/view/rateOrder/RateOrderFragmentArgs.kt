/*
 * Holds the Order this screen needs and rebuilds it from a navigation Bundle. fromBundle sets the
 * Bundle's class loader so the Order can be read back. It throws IllegalArgumentException if the
 * order key is missing or its value is null, and UnsupportedOperationException if Order is neither
 * Parcelable nor Serializable.
 */
package get.dukan.grocerydelivery.app.presentation.view.rateOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import java.io.Serializable

data class RateOrderFragmentArgs(
    val order: Order
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateOrderFragmentArgs {
            bundle.classLoader = RateOrderFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Order::class.java) && !Serializable::class.java.isAssignableFrom(
                    Order::class.java
                )
            ) {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast accepts null, so a null entry reaches the explicit throw instead of failing
            // the cast.
            val order: Order = bundle.get("order") as Order? ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            return RateOrderFragmentArgs(order)
        }
    }
}
