package get.dukan.grocerydelivery.app.presentation.view.hub

import android.os.Bundle
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections

/**
 * The hub lives in home_graph inside nav_graph_main, so it uses the main graph's global actions.
 */
class HubFragmentDirections private constructor() {
  /**
   * The cart takes no arguments; the two values travel in the Bundle for whoever reads them.
   */
  data class NavigateToCartFragment(
    val isGroupOrder: Boolean,
    val entryPoint: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_cartFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isGroupOrder", this.isGroupOrder)
        result.putString("entryPoint", this.entryPoint)
        return result
      }
  }

  companion object {
    /**
     * The address picker in its full mode (isAddressSelectionOnly false).
     */
    fun navigateToAddressFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalAddressChangeDialogFragment(false)

    fun navigateToCartFragment(isGroupOrder: Boolean, entryPoint: String): NavDirections =
        NavigateToCartFragment(isGroupOrder, entryPoint)

    /**
     * Store search over all verticals.
     */
    fun navigateToStoresSearchFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalStoreSearchFragment(null)
  }
}
