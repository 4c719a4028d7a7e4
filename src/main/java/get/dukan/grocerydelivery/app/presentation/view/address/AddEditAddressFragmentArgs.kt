/*
 * Holds the arguments that open the add/edit address screen and rebuilds them from a navigation
 * Bundle. The address is required, while the two origin flags fall back to false when the bundle
 * lacks them, matching the constructor defaults.
 */
package get.dukan.grocerydelivery.app.presentation.view.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.address.Address
import java.io.Serializable

data class AddEditAddressFragmentArgs(
    val address: Address,
    val isFromHome: Boolean = false,
    val isFromCheckout: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddEditAddressFragmentArgs {
            // The bundle gets this class's loader first, so that a stored Address object can be
            // read back.
            bundle.setClassLoader(AddEditAddressFragmentArgs::class.java.classLoader)
            val __address : Address?
            if (bundle.containsKey("address")) {
                // Reading the address works only if Address is Parcelable or Serializable; any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
                        Serializable::class.java.isAssignableFrom(Address::class.java)) {
                    __address = bundle.get("address") as Address?
                } else {
                    throw UnsupportedOperationException(Address::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails just like a missing key, with
                // IllegalArgumentException.
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __isFromHome : Boolean
            // Checking containsKey keeps an absent flag distinct from a stored false.
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else {
                __isFromHome = false
            }
            val __isFromCheckout : Boolean
            if (bundle.containsKey("isFromCheckout")) {
                __isFromCheckout = bundle.getBoolean("isFromCheckout")
            } else {
                __isFromCheckout = false
            }
            return AddEditAddressFragmentArgs(__address, __isFromHome, __isFromCheckout)
        }
    }
}
