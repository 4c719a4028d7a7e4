/*
 * Passes a My Account row tap straight to onAccountEntryClick with both its action and its
 * component, with no position lookup or analytics bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.home

import com.dallevik.core.enum_.AccountContentComponent

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountGenericEntryView.MyAccountGenericEntryView

/**
 * Forwards row taps from MyAccountGenericEntryView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyAccountGenericEntryClickListener(
    private val adapter: LegoComponentsAdapter
) : MyAccountGenericEntryView.OnMyAccountGenericEntryClickListener {

    override fun onMyAccountGenericEntryClickListener(
        action: String?,
        component: AccountContentComponent
    ) {
        // With a null callback the tap is dropped.
        adapter.onAccountEntryClick?.invoke(action, component)
    }
}
