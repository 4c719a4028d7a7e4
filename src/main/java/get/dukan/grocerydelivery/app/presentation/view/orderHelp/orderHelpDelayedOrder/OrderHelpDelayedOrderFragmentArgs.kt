/*
 * Carries the two required arguments of the delayed-order help screen and rebuilds them from a
 * Bundle. fromBundle checks orderHelpMetaData fully and then content, each for presence, a
 * Parcelable or Serializable type and a non-null value, throwing on the first failure.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData

import java.io.Serializable

data class OrderHelpDelayedOrderFragmentArgs(
    val orderHelpMetaData: OrderHelpMetaData,
    val content: DelayedOrderModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpDelayedOrderFragmentArgs {
            // Lets the bundle unmarshal the app's own model classes, since without it custom
            // Parcelables can fail to load.
            bundle.classLoader = OrderHelpDelayedOrderFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderHelpMetaData")) {
                // A missing key has no default value to fall back to, so reading fails at once.
                throw IllegalArgumentException("Required argument \"orderHelpMetaData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(OrderHelpMetaData::class.java) && !Serializable::class.java.isAssignableFrom(OrderHelpMetaData::class.java)) {
                throw UnsupportedOperationException(OrderHelpMetaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored null becomes an IllegalArgumentException, while a value of another type
                // fails the cast with a ClassCastException instead.
                val orderHelpMetaData = bundle.get("orderHelpMetaData") as OrderHelpMetaData? ?: throw IllegalArgumentException("Argument \"orderHelpMetaData\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("content")) {
                    throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(DelayedOrderModel::class.java) && !Serializable::class.java.isAssignableFrom(DelayedOrderModel::class.java)) {
                    throw UnsupportedOperationException(DelayedOrderModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // Handled the same way as orderHelpMetaData, and both arguments must pass
                    // before an instance is built.
                    val content = bundle.get("content") as DelayedOrderModel? ?: throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                    return OrderHelpDelayedOrderFragmentArgs(orderHelpMetaData, content)
                }
            }
        }
    }
}
