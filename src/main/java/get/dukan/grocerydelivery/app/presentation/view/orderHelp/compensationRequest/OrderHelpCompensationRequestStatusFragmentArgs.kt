/*
 * Holds the arguments of the compensation request status screen and rebuilds them from a
 * navigation Bundle. Both arguments are required, and a missing or null value throws instead of
 * using a default.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.compensationRequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo
import java.io.Serializable

data class OrderHelpCompensationRequestStatusFragmentArgs(
        val orderHelpInfo: OrderHelpInfo,
        val isFromOrderHelp: Boolean
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpCompensationRequestStatusFragmentArgs {

            // The class loader is set before reading so that a Parcelable OrderHelpInfo can be
            // unmarshalled from the bundle.
            bundle.classLoader = OrderHelpCompensationRequestStatusFragmentArgs::class.java.classLoader
            val orderHelpInfo: OrderHelpInfo?
            if (!bundle.containsKey("orderHelpInfo")) {
                throw IllegalArgumentException("Required argument \"orderHelpInfo\" is missing and does not have an android:defaultValue")
            }

            // The type check does not depend on the bundle. If OrderHelpInfo is neither Parcelable
            // nor Serializable, every call throws UnsupportedOperationException.
            orderHelpInfo = if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java)
                    || Serializable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                bundle.get("orderHelpInfo") as OrderHelpInfo?
            } else {
                throw UnsupportedOperationException(OrderHelpInfo::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }

            if (orderHelpInfo == null) {
                throw IllegalArgumentException("Argument \"orderHelpInfo\" is marked as non-null but was passed a null value.")
            }

            // A bundle with orderHelpInfo but no isFromOrderHelp key throws here rather than
            // reading false.
            if (!bundle.containsKey("isFromOrderHelp")) {
                throw IllegalArgumentException("Required argument \"isFromOrderHelp\" is missing and does not have an android:defaultValue")
            }

            val isFromOrderHelp = bundle.getBoolean("isFromOrderHelp")

            return OrderHelpCompensationRequestStatusFragmentArgs(
                orderHelpInfo,
                isFromOrderHelp
            )
        }
    }
}
