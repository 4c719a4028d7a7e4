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
     * Forwards Cari Unlimited tap to [LegoComponentsAdapter.onVendorBannerClick]
     * with [AccountContentComponent.CARI_UNLIMITED] so the caller knows
     * which widget was tapped.
     *
     * @param action The action string of the tapped widget.
     */
    override fun onMyAccountCariUnlimitedViewClickListener(action: String) {
        // The component is always CARI_UNLIMITED here, and the action string is passed through
        // unchanged. If onVendorBannerClick is null, nothing happens.
        adapter.onVendorBannerClick?.invoke(action, AccountContentComponent.CARI_UNLIMITED)
    }
}
