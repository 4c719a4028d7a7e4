/*
 * Describes the navigation action from the favorites screen to store details, carrying four
 * nullable strings and an out-of-range flag in a Bundle. The outer constructor is private, so
 * instances come from the companion factory, which returns the data class typed as NavDirections.
 * The action id picks the destination, and the arguments getter builds a fresh Bundle on every
 * read.
 */
package get.dukan.grocerydelivery.app.presentation.view.favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class FavoritesFragmentDirections private constructor() {
  data class ActionFavoritesFragmentToStoreDetailsFragment(
    public val storeId: String?,
    public val regCode: String?,
    public val vendorId: String?,
    public val groupOrderId: String?,
    public val isOutOfRange: Boolean
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_favoritesFragment_to_storeDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null string is still stored under its key, with a null value.
        result.putString("storeId", this.storeId)
        result.putBoolean("isOutOfRange", this.isOutOfRange)
        result.putString("regCode", this.regCode)
        result.putString("vendorId", this.vendorId)
        result.putString("groupOrderId", this.groupOrderId)
        return result
      }

    // Hashed and printed in the navigation argument order.
    public override fun hashCode(): Int {
      // A null field contributes 0, and each step multiplies by 31 before adding the next field.
      // For example, with every string null only the flag's hash remains, scaled by 31 three
      // times. Equality comes from the data class and compares all five fields, so it stays
      // consistent with this hash even though the order differs.
      var result = storeId?.hashCode() ?: 0
      result = result * 31 + isOutOfRange.hashCode()
      result = result * 31 + (regCode?.hashCode() ?: 0)
      result = result * 31 + (vendorId?.hashCode() ?: 0)
      result = result * 31 + (groupOrderId?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String =
      "ActionFavoritesFragmentToStoreDetailsFragment(storeId=$storeId, isOutOfRange=$isOutOfRange, " +
        "regCode=$regCode, vendorId=$vendorId, groupOrderId=$groupOrderId)"
  }

  public companion object {
    /**
     * Argument order here follows the constructor, not the Bundle order.
     */
    fun actionFavoritesFragmentToStoreDetailsFragment(storeId: String?, regCode: String?, vendorId: String?, groupOrderId: String?, isOutOfRange: Boolean): NavDirections = ActionFavoritesFragmentToStoreDetailsFragment(storeId, regCode, vendorId, groupOrderId, isOutOfRange)
  }
}
