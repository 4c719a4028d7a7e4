/*
 * Parses a navigation argument Bundle into a typed data class for the group order dialog. The five
 * string extras are optional and become null when their key is absent. storeId,
 * isCreatingNewGroupOrder and cartStore must be present, and storeId must also be non-null, but a
 * stored null cartStore is accepted. A missing required key raises IllegalArgumentException before
 * the object is built.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.host

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import java.io.Serializable

/**
 * The defaults on the optional strings apply only when the class is built directly; fromBundle
 * passes every field explicitly.
 */
data class GroupOrderDialogFragmentArgs(
    val storeId: String,
    val isCreatingNewGroupOrder: Boolean,
    val cartStore: CartStore?,
    val link: String? = null,
    val address: String? = null,
    val storeName: String? = null,
    val groupOrderName: String? = null,
    val groupOrderId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupOrderDialogFragmentArgs {
            // Sets this class's loader on the bundle so that a parcelled CartStore can be
            // unmarshalled when it is read below.
            bundle.setClassLoader(GroupOrderDialogFragmentArgs::class.java.classLoader)
            val link: String?
            if (bundle.containsKey("link")) {
                link = bundle.getString("link")
            } else {
                link = null
            }
            val address: String?
            if (bundle.containsKey("address")) {
                address = bundle.getString("address")
            } else {
                address = null
            }
            val storeName: String?
            if (bundle.containsKey("storeName")) {
                storeName = bundle.getString("storeName")
            } else {
                storeName = null
            }
            val groupOrderName: String?
            if (bundle.containsKey("groupOrderName")) {
                groupOrderName = bundle.getString("groupOrderName")
            } else {
                groupOrderName = null
            }
            val groupOrderId: String?
            if (bundle.containsKey("groupOrderId")) {
                groupOrderId = bundle.getString("groupOrderId")
            } else {
                groupOrderId = null
            }
            // Presence and nullness are checked separately: a bundle that maps storeId to null
            // passes this key check but fails the next one with a different message.
            if (!bundle.containsKey("storeId")) {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val storeId = bundle.getString("storeId")
            if (storeId == null) {
                throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("isCreatingNewGroupOrder")) {
                throw IllegalArgumentException("Required argument \"isCreatingNewGroupOrder\" is missing and does not have an android:defaultValue")
            }
            // The key check above matters because getBoolean would return false for a missing key
            // without any error.
            val isCreatingNewGroupOrder = bundle.getBoolean("isCreatingNewGroupOrder")
            if (!bundle.containsKey("cartStore")) {
                throw IllegalArgumentException("Required argument \"cartStore\" is missing and does not have an android:defaultValue")
            }
            // The result depends only on the CartStore class, not on the bundle, so this check
            // either always passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(CartStore::class.java) && !Serializable::class.java.isAssignableFrom(
                    CartStore::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${CartStore::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The nullable cast lets a stored null through, while a value of another type throws
            // ClassCastException. For example, storeId "s1", isCreatingNewGroupOrder true and
            // cartStore null give args with cartStore and all five strings null.
            val cartStore = bundle["cartStore"] as CartStore?
            return GroupOrderDialogFragmentArgs(
                storeId = storeId,
                isCreatingNewGroupOrder = isCreatingNewGroupOrder,
                cartStore = cartStore,
                link = link,
                address = address,
                storeName = storeName,
                groupOrderName = groupOrderName,
                groupOrderId = groupOrderId,
            )
        }
    }
}
