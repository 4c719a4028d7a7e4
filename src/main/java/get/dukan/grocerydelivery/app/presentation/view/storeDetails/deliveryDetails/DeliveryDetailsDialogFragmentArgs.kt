/*
 * Rebuilds the delivery dialog's single argument from a Bundle under the key deliveryDetailsType.
 * A missing key or a null value is rejected with IllegalArgumentException, so the resulting object
 * always holds a non-null type.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.deliveryDetails

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class DeliveryDetailsDialogFragmentArgs(
    val deliveryDetailsType: DeliveryDetailsType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryDetailsDialogFragmentArgs {
            // The bundle's class loader is set to this class's loader before reading, so the
            // stored value can be unmarshalled with the app's classes.
            bundle.classLoader = DeliveryDetailsDialogFragmentArgs::class.java.classLoader
            val __deliveryDetailsType : DeliveryDetailsType?
            if (!bundle.containsKey("deliveryDetailsType")) {
                throw IllegalArgumentException("Required argument \"deliveryDetailsType\" is missing and does not have an android:defaultValue")
            } else {
                // The check is on the class, not the value. Every enum is Serializable, so for
                // DeliveryDetailsType the first branch is taken and the raw bundle entry is cast
                // directly.
                __deliveryDetailsType =
                    if (Parcelable::class.java.isAssignableFrom(DeliveryDetailsType::class.java) || Serializable::class.java.isAssignableFrom(
                            DeliveryDetailsType::class.java
                        )
                    ) {
                        bundle.get("deliveryDetailsType") as DeliveryDetailsType?
                    } else {
                        throw UnsupportedOperationException(
                            DeliveryDetailsType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                if (__deliveryDetailsType == null) {
                    throw IllegalArgumentException("Argument \"deliveryDetailsType\" is marked as non-null but was passed a null value.")
                }
            }
            return DeliveryDetailsDialogFragmentArgs(__deliveryDetailsType)
        }
    }

}
