/*
 * Rebuilds the product search screen's four navigation arguments from a Bundle through the
 * companion's fromBundle. It reads each key in turn and throws as soon as one is absent. The
 * result is an immutable data class, so two instances holding the same values compare equal.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import java.io.Serializable

data class ProductSearchFragmentArgs(
  val categoryId: String?,
  val cartStore: CartStore,
  val isNoOrdersAllowed: Boolean,
  val menuId: Int
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductSearchFragmentArgs {
      // Sets the class loader before any read, so a parcelled CartStore can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(ProductSearchFragmentArgs::class.java.classLoader)
      val __categoryId : String?
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getString("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __cartStore : CartStore?
      if (bundle.containsKey("cartStore")) {
        // The check is on the class, not on the value: if CartStore is neither Parcelable nor
        // Serializable, the read is refused with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java) ||
            Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          __cartStore = bundle.get("cartStore") as CartStore?
        } else {
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cartStore == null) {
          throw IllegalArgumentException("Argument \"cartStore\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartStore\" is missing and does not have an android:defaultValue")
      }
      val __isNoOrdersAllowed : Boolean
      // Bundle's getBoolean and getInt fall back to false and 0 when the stored value has another
      // type, so these branches enforce only that the key is present.
      if (bundle.containsKey("isNoOrdersAllowed")) {
        __isNoOrdersAllowed = bundle.getBoolean("isNoOrdersAllowed")
      } else {
        throw IllegalArgumentException("Required argument \"isNoOrdersAllowed\" is missing and does not have an android:defaultValue")
      }
      val __menuId : Int
      if (bundle.containsKey("menuId")) {
        __menuId = bundle.getInt("menuId")
      } else {
        throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
      }
      return ProductSearchFragmentArgs(__categoryId, __cartStore, __isNoOrdersAllowed, __menuId)
    }
  }
}
