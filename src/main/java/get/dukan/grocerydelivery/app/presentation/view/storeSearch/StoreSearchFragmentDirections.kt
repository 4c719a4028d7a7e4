/*
 * Builds the navigation action from store search to store details. The data class writes its nine
 * fields into a new Bundle under fixed keys each time arguments is read, and pairs that bundle
 * with the action's resource id. The companion factory is the entry point and fills only three of
 * the fields.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R

class StoreSearchFragmentDirections private constructor() {
  data class ActionStoreSearchFragmentToStoreDetailsFragment(
    val storeId: String?,
    val regCode: String? = null,
    val vendorId: String? = null,
    val productId: String? = null,
    val categoryId: String? = null,
    val fromSearchFragment: Boolean = true,
    val menuPurpose: String? = null,
    val menuId: String? = null,
    val subCategoryId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_storeSearchFragment_to_storeDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("regCode", this.regCode)
        result.putString("vendorId", this.vendorId)
        result.putString("productId", this.productId)
        result.putString("categoryId", this.categoryId)
        // Written as a boolean that is true unless a caller overrides the default.
        result.putBoolean("fromSearchFragment", this.fromSearchFragment)
        result.putString("menuPurpose", this.menuPurpose)
        result.putString("menuId", this.menuId)
        result.putString("subCategoryId", this.subCategoryId)
        return result
      }
  }

  companion object {
    /**
     * Only storeId, productId and menuId can be set here. For example, passing only "s1" gives a
     * bundle with storeId "s1", fromSearchFragment true and the other seven strings null.
     */
    fun actionStoreSearchFragmentToStoreDetailsFragment(
      storeId: String?,
      productId: String? = null,
      menuId: String? = null
    ): NavDirections = ActionStoreSearchFragmentToStoreDetailsFragment(storeId=storeId,
        productId=productId, menuId=menuId)
  }
}
