/*
 * Provides the navigation actions that the complex dialog can start, as companion functions that
 * each return a NavDirections for a NavController to navigate with. All but the prize function
 * pass their arguments unchanged to the matching NavGraphMainDirections function, so the arguments
 * are bundled there. The prize action is built here from its action id alone. Callers use the
 * companion directly.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

/**
 * The private constructor stops instances from being created, so the companion is the only way in.
 */
class ComplexDialogFragmentDirections private constructor() {
  companion object {
    /**
     * Leaving the flag out passes false, so calling with no arguments gives the plain
     * address-change action.
     */
    fun actionGlobalAddressChangeDialogFragment(isAddressSelectionOnly: Boolean = false):
        NavDirections =
        NavGraphMainDirections.actionGlobalAddressChangeDialogFragment(isAddressSelectionOnly)

    fun actionGlobalAllVerticalsDialogFragment(
      allVerticals: Array<Vertical>,
      verticalListComponentPosition: Int,
    ): NavDirections =
        NavGraphMainDirections.actionGlobalAllVerticalsDialogFragment(allVerticals,
        verticalListComponentPosition)

    fun actionGlobalCartFragment(): NavDirections = NavGraphMainDirections.actionGlobalCartFragment()

    fun actionGlobalInfoLineItemDialogFragment(info: ItemLineInfo): NavDirections =
        NavGraphMainDirections.actionGlobalInfoLineItemDialogFragment(info)

    fun actionGlobalOfferCenterDialogFragment(offerLabelId: String?, offerType: String?):
        NavDirections =
        NavGraphMainDirections.actionGlobalOfferCenterDialogFragment(offerLabelId, offerType)

    /**
     * ActionOnlyNavDirections carries only the action id, with an empty arguments bundle, so the
     * prize destination gets no arguments.
     */
    fun actionGlobalPrizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_prizeFragment)

    /**
     * Every argument is optional, so callers name only the ones they have, for example just
     * storeId; the rest are passed on as null or false.
     */
    fun actionGlobalStoreDetailsFragment(
      storeId: String? = null,
      regCode: String? = null,
      vendorId: String? = null,
      productId: String? = null,
      categoryId: String? = null,
      fromSearchFragment: Boolean = false,
      menuPurpose: String? = null,
      menuId: String? = null,
      subCategoryId: String? = null,
    ): NavDirections =
        NavGraphMainDirections.actionGlobalStoreDetailsFragment(storeId, regCode, vendorId,
        productId, categoryId, fromSearchFragment, menuPurpose, menuId, subCategoryId)

    fun actionGlobalStoreSearchFragment(verticals: Array<Vertical>?): NavDirections =
        NavGraphMainDirections.actionGlobalStoreSearchFragment(verticals)

    fun actionGlobalTrackingFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean = false):
        NavDirections =
        NavGraphMainDirections.actionGlobalTrackingFragment(orderId, shouldNavigateUpOnBackPress)

    /**
     * Leaving the id out passes -1 on unchanged.
     */
    fun actionGlobalUnlimitedSubscriptionFragment(entryPointScreenId: Int = -1): NavDirections =
        NavGraphMainDirections.actionGlobalUnlimitedSubscriptionFragment(entryPointScreenId)
  }
}
