/*
 * Describes the three navigation actions that leave the products screen. Each action is a
 * NavDirections that pairs an action id resource with an arguments Bundle. The companion functions
 * build them and return only the NavDirections type. Each arguments getter builds a new Bundle on
 * every read, so nothing is cached, and its key strings must match the ones the destination reads
 * back.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType

import java.io.Serializable

/**
 * The private constructor leaves this class as a namespace for the action types and factories.
 */
public class ProductsFragmentDirections private constructor() {
  public data class ActionStoreProductsFragmentToProductSearchFragment(
    public val categoryId: String?,
    public val cartStore: CartStore,
    public val isNoOrdersAllowed: Boolean,
    public val menuId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_storeProductsFragment_to_productSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null categoryId is still written, so the key exists and holds null rather than being
        // absent.
        result.putString("categoryId", this.categoryId)
        // Parcelable is checked first, so a class that implements both Parcelable and Serializable
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putParcelable("cartStore", this.cartStore as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putSerializable("cartStore", this.cartStore as Serializable)
        } else {
          // This fails when arguments is read, not when the action object is built.
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNoOrdersAllowed", this.isNoOrdersAllowed)
        result.putInt("menuId", this.menuId)
        return result
      }
  }

  /**
   * The dialog action carries only the dialog type, stored with the same
   * Parcelable-then-Serializable choice.
   */
  public data class ActionStoreProductsFragmentToComplextDialogFragment(
    public val complexDialogType: ComplexDialogType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_storeProductsFragment_to_complextDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putParcelable("complexDialogType", this.complexDialogType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ComplexDialogType::class.java)) {
          result.putSerializable("complexDialogType", this.complexDialogType as Serializable)
        } else {
          throw UnsupportedOperationException(ComplexDialogType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the search action's nullable categoryId, productId is required here. rowIndex and
   * columnIndex travel as plain ints, with no range check.
   */
  public data class ActionStoreProductsFragmentToProductDetailsNewFragment(
    public val productId: String,
    public val cartStore: CartStore,
    public val isNoOrdersAllowed: Boolean,
    public val menuId: Int,
    public val rowIndex: Int,
    public val columnIndex: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_storeProductsFragment_to_productDetailsNewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        if (Parcelable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putParcelable("cartStore", this.cartStore as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartStore::class.java)) {
          result.putSerializable("cartStore", this.cartStore as Serializable)
        } else {
          throw UnsupportedOperationException(CartStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isNoOrdersAllowed", this.isNoOrdersAllowed)
        result.putInt("menuId", this.menuId)
        result.putInt("rowIndex", this.rowIndex)
        result.putInt("columnIndex", this.columnIndex)
        return result
      }
  }

  public companion object {
    /**
     * Each factory forwards its parameters in the same order to the matching data class.
     */
    fun actionStoreProductsFragmentToProductSearchFragment(categoryId: String?, cartStore: CartStore, isNoOrdersAllowed: Boolean, menuId: Int): NavDirections = ActionStoreProductsFragmentToProductSearchFragment(categoryId, cartStore, isNoOrdersAllowed, menuId)
    fun actionStoreProductsFragmentToComplextDialogFragment(complexDialogType: ComplexDialogType): NavDirections = ActionStoreProductsFragmentToComplextDialogFragment(complexDialogType)
    fun actionStoreProductsFragmentToProductDetailsNewFragment(productId: String, cartStore: CartStore, isNoOrdersAllowed: Boolean, menuId: Int, rowIndex: Int, columnIndex: Int): NavDirections = ActionStoreProductsFragmentToProductDetailsNewFragment(productId, cartStore, isNoOrdersAllowed, menuId, rowIndex, columnIndex)
  }
}
