package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView

/**
 * Forwards Logout row taps from MyAccountGenericEntryView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyAccountLogoutClickListener(
    private val adapter: LegoComponentsAdapter
) : MyAccountGenericEntryView.OnLogoutClickListener {

    override fun onLogoutClicked() {
        // No data is passed on, and if the callback is unset the tap does nothing.
        adapter.onLogoutClick?.invoke()
    }
}
