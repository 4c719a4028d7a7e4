/*
 * Turns a selector value into a navigation direction and sets it on the fragment view model's
 * messageEvent.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import get.dukan.grocerydelivery.app.NavGraphMainDirections

// Navigation triggered from the hub; any other selector opens the verticals dialog.
class HubNavigationAction(val fragment: HubFragment, val selector: Int) :
    () -> Unit {
    override fun invoke() {
        when (selector) {
            SELECTOR_ADDRESS_BAR -> {
                fragment.viewModel.messageEvent.setValue(NavGraphMainDirections.actionGlobalAddressChangeDialogFragmentDefault())
            }
            SELECTOR_CART -> {
                fragment.viewModel.messageEvent.setValue(NavGraphMainDirections.actionGlobalCartFragment())
            }
            else -> {
                val viewModel = fragment.viewModel
                val index = fragment.legoComponentsAdapter.verticalsListPosition
                // When no verticals list is available, nothing is posted and the action just
                // returns.
                val verticals = viewModel.getVerticals(null) ?: return
                // A null verticalsListPosition starts the dialog at index 0; for example, selector
                // 5 with position 3 passes index 3, and with no position it passes 0.
                viewModel.messageEvent.setValue(NavGraphMainDirections.actionGlobalAllVerticalsDialogFragment(verticals.toTypedArray(), index ?: 0))
            }
        }
    }

    companion object {
        const val SELECTOR_ADDRESS_BAR = 0
        const val SELECTOR_CART = 1
    }
}
