/*
 * Builds the navigation action from the favourites screen to store details. It packs the action's
 * properties into a Bundle keyed by their own names, and the private constructor leaves only the
 * nested class and the empty companion to use.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class FavouritesFragmentDirections private constructor() {
  /**
   * Only storeId has to be passed, though it may be null; every other argument has a default of
   * null or false.
   */
  public data class ActionFavouritesFragmentToStoreDetailsFragment(
    public val storeId: String?,
    public val regCode: String? = null,
    public val vendorId: String? = null,
    public val productId: String? = null,
    public val categoryId: String? = null,
    public val fromSearchFragment: Boolean = false,
    public val menuPurpose: String? = null,
    public val menuId: String? = null,
    public val subCategoryId: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_favouritesFragment_to_storeDetailsFragment
    /**
     * Builds a new Bundle on each read; a null string is stored as a key mapped to null, not left
     * out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("regCode", this.regCode)
        result.putString("vendorId", this.vendorId)
        result.putString("productId", this.productId)
        result.putString("categoryId", this.categoryId)
        result.putBoolean("fromSearchFragment", this.fromSearchFragment)
        result.putString("menuPurpose", this.menuPurpose)
        result.putString("menuId", this.menuId)
        result.putString("subCategoryId", this.subCategoryId)
        return result
      }
  }

  /**
   * Has no members.
   */
  public companion object
}
