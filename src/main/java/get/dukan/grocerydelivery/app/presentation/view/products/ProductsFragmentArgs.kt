/*
 * Carries the arguments of the products screen and rebuilds them from a navigation Bundle.
 * fromBundle requires category, cartStore, productsPerRow, isNoOrdersAllowed and menuId, and
 * throws IllegalArgumentException when one is absent or, for the object arguments, null. productId
 * and subCategoryId are optional and fall back to null. The key strings must match the ones the
 * sending screen writes.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory

import java.io.Serializable

public data class ProductsFragmentArgs(
  public val category: StoreCategory,
  public val cartStore: CartStore,
  public val productsPerRow: Int,
  public val isNoOrdersAllowed: Boolean,
  public val menuId: Int,
  public val productId: String? = null,
  public val subCategoryId: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProductsFragmentArgs {
      // This is set before any read so that Parcelable values of app classes can be unmarshalled
      // with the app's class loader.
      bundle.setClassLoader(ProductsFragmentArgs::class.java.classLoader)
      val __category : StoreCategory?
      if (bundle.containsKey("category")) {
        // The check is on the declared class, not on the stored value, so it gives the same answer
        // on every call. If StoreCategory were neither type, every call would throw even when the
        // key is present.
        if (Parcelable::class.java.isAssignableFrom(StoreCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreCategory::class.java)) {
          // A value of some other type under this key fails the cast with ClassCastException.
          __category = bundle.get("category") as StoreCategory?
        } else {
          throw UnsupportedOperationException(StoreCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __cartStore : CartStore?
      if (bundle.containsKey("cartStore")) {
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
      val __productsPerRow : Int
      if (bundle.containsKey("productsPerRow")) {
        // The key is known to exist here. If it holds a non-Int value, Bundle returns 0 rather
        // than throwing.
        __productsPerRow = bundle.getInt("productsPerRow")
      } else {
        throw IllegalArgumentException("Required argument \"productsPerRow\" is missing and does not have an android:defaultValue")
      }
      val __isNoOrdersAllowed : Boolean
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
      val __productId : String?
      if (bundle.containsKey("productId")) {
        // A key that is present but holds null gives the same result as a missing key.
        __productId = bundle.getString("productId")
      } else {
        __productId = null
      }
      val __subCategoryId : String?
      if (bundle.containsKey("subCategoryId")) {
        __subCategoryId = bundle.getString("subCategoryId")
      } else {
        __subCategoryId = null
      }
      // The positional order must match the constructor.
      return ProductsFragmentArgs(__category, __cartStore, __productsPerRow, __isNoOrdersAllowed,
          __menuId, __productId, __subCategoryId)
    }
  }
}
