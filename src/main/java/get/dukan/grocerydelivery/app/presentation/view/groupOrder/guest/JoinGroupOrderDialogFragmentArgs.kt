/*
 * Typed holder for the join dialog's navigation arguments, built from a Bundle by fromBundle.
 * Every field is required. fromBundle reads the keys in declaration order and throws on the first
 * one that is missing or null, so a partly filled bundle never yields an instance.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.guest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import java.io.Serializable

data class JoinGroupOrderDialogFragmentArgs(
    val address: String,
    val storeName: String,
    val groupOrderName: String,
    val hostName: String,
    val groupOrderId: Int,
    val cartStore: CartStore,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinGroupOrderDialogFragmentArgs {
            // The bundle uses this class's loader, so a parcelled or serialized CartStore can be
            // rebuilt from the app's classes; without it unmarshalling can fail to find the class.
            bundle.classLoader = JoinGroupOrderDialogFragmentArgs::class.java.classLoader
            // containsKey separates a missing key, which has no default, from a key stored with
            // null; both throw, but with different messages.
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }

            val __storeName : String?
            if (bundle.containsKey("storeName")) {
                __storeName = bundle.getString("storeName")
                if (__storeName == null) {
                    throw IllegalArgumentException("Argument \"storeName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }

            val __groupOrderName : String?
            if (bundle.containsKey("groupOrderName")) {
                __groupOrderName = bundle.getString("groupOrderName")
                if (__groupOrderName == null) {
                    throw IllegalArgumentException("Argument \"groupOrderName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupOrderName\" is missing and does not have an android:defaultValue")
            }

            val __hostName : String?
            if (bundle.containsKey("hostName")) {
                __hostName = bundle.getString("hostName")
                if (__hostName == null) {
                    throw IllegalArgumentException("Argument \"hostName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hostName\" is missing and does not have an android:defaultValue")
            }

            // An Int cannot be null, so only presence is checked; if the stored value is not an
            // Int, getInt returns 0.
            val __groupOrderId : Int
            if (bundle.containsKey("groupOrderId")) {
                __groupOrderId = bundle.getInt("groupOrderId")
            } else {
                throw IllegalArgumentException("Required argument \"groupOrderId\" is missing and does not have an android:defaultValue")
            }

            val __cartStore : CartStore?
            if (bundle.containsKey("cartStore")) {
                // This is a runtime check that CartStore is one of the types bundle.get can return
                // for it; otherwise it throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(CartStore::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
                    // The untyped get is cast to a nullable CartStore; a value of any other type
                    // throws ClassCastException here.
                    __cartStore = bundle.get("cartStore") as CartStore?
                    if (__cartStore == null) {
                        throw IllegalArgumentException("Argument \"cartStore\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CartStore::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cartStore\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all six arguments passed their checks.
            return JoinGroupOrderDialogFragmentArgs(__address, __storeName, __groupOrderName, __hostName, __groupOrderId, __cartStore)
        }
    }
}
