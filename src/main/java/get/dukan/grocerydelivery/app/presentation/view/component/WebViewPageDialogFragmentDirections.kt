/*
 * Navigation directions reachable from the web dialog. Each function returns a NavDirections that
 * the caller passes to a NavController. Every function except one forwards its arguments unchanged
 * to the matching global action in NavGraphMainDirections, so argument checks and bundle keys live
 * there. actionGlobalPrizeFragment instead builds an ActionOnlyNavDirections straight from its
 * action id, and that action carries no arguments. @CheckResult marks each returned value as meant
 * to be used, because building it has no effect until it is navigated with. Default parameter
 * values let callers leave out optional arguments. Those defaults are repeated here and are not
 * read from the graph.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

class WebViewPageDialogFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalAddressChangeDialogFragment(isAddressSelectionOnly: Boolean = false):
        NavDirections =
        NavGraphMainDirections.actionGlobalAddressChangeDialogFragment(isAddressSelectionOnly)

    /**
     * The array and the position go through together, and nothing here checks that the position is
     * within the array.
     */
    @CheckResult
    public fun actionGlobalAllVerticalsDialogFragment(allVerticals: kotlin.Array<Vertical>,
        verticalListComponentPosition: Int): NavDirections =
        NavGraphMainDirections.actionGlobalAllVerticalsDialogFragment(allVerticals,
        verticalListComponentPosition)

    @CheckResult
    public fun actionGlobalCartFragment(): NavDirections =
        NavGraphMainDirections.actionGlobalCartFragment()

    @CheckResult
    public fun actionGlobalInfoLineItemDialogFragment(info: ItemLineInfo): NavDirections =
        NavGraphMainDirections.actionGlobalInfoLineItemDialogFragment(info)

    /**
     * Both ids are nullable and have no default, so callers must pass null explicitly when they
     * leave them out.
     */
    @CheckResult
    public fun actionGlobalOfferCenterDialogFragment(offerLabelId: String?, offerType: String?):
        NavDirections =
        NavGraphMainDirections.actionGlobalOfferCenterDialogFragment(offerLabelId, offerType)

    @CheckResult
    public fun actionGlobalPrizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_prizeFragment)

    /**
     * Every parameter has a default, so calling this with no arguments forwards nulls and false.
     */
    @CheckResult
    public fun actionGlobalStoreDetailsFragment(
        storeId: String? = null,
        regCode: String? = null,
        vendorId: String? = null,
        productId: String? = null,
        categoryId: String? = null,
        fromSearchFragment: Boolean = false,
        menuPurpose: String? = null,
        menuId: String? = null,
        subCategoryId: String? = null,
    ): NavDirections = NavGraphMainDirections.actionGlobalStoreDetailsFragment(storeId, regCode,
        vendorId, productId, categoryId, fromSearchFragment, menuPurpose, menuId, subCategoryId)

    @CheckResult
    public fun actionGlobalStoreSearchFragment(verticals: kotlin.Array<Vertical>?): NavDirections =
        NavGraphMainDirections.actionGlobalStoreSearchFragment(verticals)

    /**
     * If the caller does not pass shouldNavigateUpOnBackPress, false is sent.
     */
    @CheckResult
    public fun actionGlobalTrackingFragment(orderId: Int, shouldNavigateUpOnBackPress: Boolean =
        false): NavDirections =
        NavGraphMainDirections.actionGlobalTrackingFragment(orderId, shouldNavigateUpOnBackPress)

    /**
     * If the caller does not pass an entry point, -1 is sent on.
     */
    @CheckResult
    public fun actionGlobalUnlimitedSubscriptionFragment(entryPointScreenId: Int = -1):
        NavDirections =
        NavGraphMainDirections.actionGlobalUnlimitedSubscriptionFragment(entryPointScreenId)
  }
}
