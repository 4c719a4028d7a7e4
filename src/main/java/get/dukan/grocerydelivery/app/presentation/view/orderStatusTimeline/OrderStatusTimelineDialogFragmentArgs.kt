/*
 * Reads the required orderId argument back out of a navigation Bundle into a typed value object.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import android.os.Bundle

import androidx.navigation.NavArgs

data class OrderStatusTimelineDialogFragmentArgs(
    val orderId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderStatusTimelineDialogFragmentArgs {
            bundle.setClassLoader(OrderStatusTimelineDialogFragmentArgs::class.java.classLoader)
            val __orderId : Int
            // A missing key throws instead of falling back to the default of 0 that getInt
            // returns; a bundle holding orderId 42 yields args with orderId 42.
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderStatusTimelineDialogFragmentArgs(__orderId)
        }
    }
}
