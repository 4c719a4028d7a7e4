/*
 * Describes the two navigation moves out of the product search screen as NavDirections objects.
 * Each one pairs a destination action id with a Bundle that is built afresh from its fields
 * whenever arguments is read. The private constructor leaves the companion's factory functions as
 * the way in through this outer class, and they return the plain NavDirections type. The dialog
 * action is a data class with generated equality, while the product details action writes out
 * equals, hashCode and toString itself and adds a fixed columnIndex of 0.
 */
package get.dukan.grocerydelivery.app.presentation.view.productSearch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.presentation.view.component.ComplexDialogType
import java.io.Serializable

class ProductSearchFragmentDirections private constructor() {
  data class ActionProductSearchFragmentToComplextDialogFragment(
    val complexDialogType: ComplexDialogType
  ) : NavDirections {
    override val actionId: Int = R.id.action_productSearchFragment_to_complextDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first and Serializable second; a type that is neither makes reading
        // arguments throw UnsupportedOperationException.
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
   * Column index is not a constructor field, so callers cannot set it; it is always sent as 0.
   */
  class ActionProductSearchFragmentToProductDetailsNewFragment(
    public val productId: String,
    public val cartStore: CartStore,
    public val isNoOrdersAllowed: Boolean,
    public val menuId: Int,
    public val rowIndex: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_productSearchFragment_to_productDetailsNewFragment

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
        // Written under its own key, so the bundle always carries a column index even though no
        // caller supplies one.
        result.putInt("columnIndex", 0)
        return result
      }

    /**
     * Compares the five constructor fields; columnIndex is left out because it is the same
     * constant on every instance.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionProductSearchFragmentToProductDetailsNewFragment) return false
      if (this.productId != other.productId) return false
      if (this.cartStore != other.cartStore) return false
      if (this.isNoOrdersAllowed != other.isNoOrdersAllowed) return false
      if (this.menuId != other.menuId) return false
      if (this.rowIndex != other.rowIndex) return false
      return true
    }

    public override fun hashCode(): Int {
      // Uses the standard 31-multiplier hash over the same fields that equals compares, so equal
      // instances hash alike. For example, with rowIndex 2 the running value r becomes 31 * r + 2
      // at that step, and the final step then gives 31 times that value plus 0.
      var result = productId.hashCode()
      result = 31 * result + cartStore.hashCode()
      result = 31 * result + isNoOrdersAllowed.hashCode()
      result = 31 * result + menuId
      result = 31 * result + rowIndex
      // columnIndex is always 0
      result = 31 * result + 0
      return result
    }

    public override fun toString(): String {
      // columnIndex is printed as a literal 0 to match what the bundle carries.
      return "ActionProductSearchFragmentToProductDetailsNewFragment(productId=$productId, cartStore=$cartStore, isNoOrdersAllowed=$isNoOrdersAllowed, menuId=$menuId, rowIndex=$rowIndex, columnIndex=0)"
    }
  }

  public companion object {
    fun actionProductSearchFragmentToComplextDialogFragment(complexDialogType: ComplexDialogType): NavDirections = ActionProductSearchFragmentToComplextDialogFragment(complexDialogType)
    fun actionProductSearchFragmentToProductDetailsNewFragment(productId: String, cartStore: CartStore, isNoOrdersAllowed: Boolean, menuId: Int, rowIndex: Int): NavDirections = ActionProductSearchFragmentToProductDetailsNewFragment(productId, cartStore, isNoOrdersAllowed, menuId, rowIndex)
  }
}
