/*
 * Builds the unlimited offers tab's targets: a store page through a global action of the main
 * graph, or home through the offers dialog's action.
 */
package get.dukan.grocerydelivery.app.presentation.view.offerCenter.tabs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections

/**
 * The unlimited offers tab is a child of offerCenterDialogFragment and uses its actions.
 */
class UnlimitedOffersFragmentDirections private constructor() {
  companion object {
    /**
     * Only the store id is passed; the action's second id stays null.
     */
    fun actionGlobalStoreInfoFragment(storeId: String?): NavDirections =
        NavGraphMainDirections.actionGlobalStoreDetailsFragmentByIds(storeId, null)

    fun actionUnlimitedOffersFragmentDestToHomeFragmentDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerCenterDialogFragment_to_home_graph)
  }
}
