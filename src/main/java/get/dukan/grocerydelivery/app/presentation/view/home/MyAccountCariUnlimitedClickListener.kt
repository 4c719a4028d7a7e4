package get.dukan.grocerydelivery.app.presentation.view.home

import com.dallevik.core.enum_.AccountContentComponent

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariUnlimitedView.MyAccountCariUnlimitedView

/**
 * Forwards Cari Unlimited taps to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyAccountCariUnlimitedClickListener(
    private val adapter: LegoComponentsAdapter
) : MyAccountCariUnlimitedView.OnMyAccountCariUnlimitedViewClickListener {

    /**
     * Forwards Cari Unlimited tap to [LegoComponentsAdapter.onCariUnlimitedClick]
     * so the caller knows
     * which widget was tapped.
     *
     * @param action The action string of the tapped widget.
     */
    override fun onMyAccountCariUnlimitedViewClickListener(action: String?) {
        // The action string is not passed on. If onCariUnlimitedClick is null, nothing happens.
        adapter.onCariUnlimitedClick?.invoke()
    }
}
