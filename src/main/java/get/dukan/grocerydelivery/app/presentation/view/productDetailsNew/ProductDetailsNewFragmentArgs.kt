/*
 * Holds the arguments that open the product details screen and rebuilds them from a Bundle keyed
 * by each property's name. fromBundle treats productId, cartStore, isNoOrdersAllowed and menuId as
 * required and throws IllegalArgumentException when a key is absent, or when productId or
 * cartStore is present but null. rowIndex and columnIndex are optional and fall back to 0,
 * matching the constructor defaults. ProductDetailsNewViewModel receives an instance through
 * loadInput.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import java.io.Serializable

/**
 * NavArgs class that takes in arguments for launching associated destination through Navigation
 * Component.
 */
public data class ProductDetailsNewFragmentArgs(
  public val productId: String,
  public val cartStore: CartStore,
  public val isNoOrdersAllowed: Boolean,
  public val menuId: Int,
  public val rowIndex: Int = 0,
  public val columnIndex: Int = 0,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductDetailsNewFragmentArgs {
      // Setting the class loader lets the CartStore value be unmarshalled with this app's classes
      // rather than the Bundle's default loader.
      bundle.setClassLoader(ProductDetailsNewFragmentArgs::class.java.classLoader)
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        // A key that is present but holds null is rejected, because productId is non-null. Any
        // non-null string, including a blank one, is accepted.
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __cartStore : CartStore?
      if (bundle.containsKey("cartStore")) {
        // The check looks at the declared type CartStore. If CartStore is neither Parcelable nor
        // Serializable, reading fails with UnsupportedOperationException even when the key is
        // present.
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java) ||
            Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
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
      val __isNoOrdersAllowed : Boolean
      // getBoolean and getInt return a default when a key is missing, so containsKey is the only
      // way to tell that a required primitive argument was never passed.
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
      val __rowIndex : Int
      // For example, a bundle that holds only columnIndex=3 yields rowIndex 0 and columnIndex 3.
      if (bundle.containsKey("rowIndex")) {
        __rowIndex = bundle.getInt("rowIndex")
      } else {
        __rowIndex = 0
      }
      val __columnIndex : Int
      if (bundle.containsKey("columnIndex")) {
        __columnIndex = bundle.getInt("columnIndex")
      } else {
        __columnIndex = 0
      }
      return ProductDetailsNewFragmentArgs(__productId, __cartStore, __isNoOrdersAllowed, __menuId,
          __rowIndex, __columnIndex)
    }
  }
}
