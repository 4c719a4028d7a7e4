/*
 * Rebuilds the order-help screen's arguments from a Bundle. fromBundle reads the "orderHelpInfo"
 * entry and wraps it in OrderHelpFragmentArgs. It throws instead of returning when the entry is
 * absent, is null, or has a type a Bundle cannot carry.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpInfo
import java.io.Serializable

data class OrderHelpFragmentArgs(val orderHelpInfo: OrderHelpInfo) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderHelpFragmentArgs {
            // The class loader is set before reading so that a parcelled or serialized value can
            // be rebuilt as this app's OrderHelpInfo class.
            bundle.setClassLoader(OrderHelpFragmentArgs::class.java.classLoader)
            val __orderHelpInfo: OrderHelpInfo?
            if (bundle.containsKey("orderHelpInfo")) {
                // This checks the declared class and not the stored value, so for a given
                // OrderHelpInfo type it decides the same way for every bundle.
                if (Parcelable::class.java.isAssignableFrom(OrderHelpInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderHelpInfo::class.java)) {
                    __orderHelpInfo = bundle.get("orderHelpInfo") as OrderHelpInfo?
                } else {
                    throw UnsupportedOperationException(OrderHelpInfo::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, the same as a missing key.
                if (__orderHelpInfo == null) {
                    throw IllegalArgumentException("Argument \"orderHelpInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderHelpInfo\" is missing and does not have an android:defaultValue")
            }
            return OrderHelpFragmentArgs(__orderHelpInfo)
        }
    }

}
