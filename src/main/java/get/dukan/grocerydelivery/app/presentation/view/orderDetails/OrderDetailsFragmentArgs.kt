/*
 * Reads the order details screen's navigation arguments back out of a Bundle, where orderId is
 * required and both flags default to false when their keys are absent.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailsFragmentArgs(
    val orderId: Int,
    val isFromTracking: Boolean = false,
    val shouldNavigateUpOnBackPress: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The class loader is set before any reads so the bundle can unpack its values.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            val __orderId: Int
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getInt("orderId")
                val __isFromTracking = if (bundle.containsKey("isFromTracking")) bundle.getBoolean("isFromTracking") else false
                return OrderDetailsFragmentArgs(
                    __orderId, __isFromTracking, if (bundle.containsKey("shouldNavigateUpOnBackPress")) bundle.getBoolean("shouldNavigateUpOnBackPress") else false
                )
            } else {
                // A bundle with no orderId fails here, so every caller must supply it.
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
