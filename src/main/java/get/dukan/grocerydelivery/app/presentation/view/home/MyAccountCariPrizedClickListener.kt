package get.dukan.grocerydelivery.app.presentation.view.home

import com.dallevik.core.enum_.AccountContentComponent

import get.dukan.grocerydelivery.app.presentation.view.component.myAccountCariPrizeView.MyAccountCariPrizeView

/**
 * Forwards Cari Prized taps to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyAccountCariPrizedClickListener(
    private val adapter: LegoComponentsAdapter
) : MyAccountCariPrizeView.OnMyAccountCariPrizeViewClickListener {

    /**
     * Forwards Cari Prized tap to [LegoComponentsAdapter.onVendorBannerClick]
     * with [AccountContentComponent.CARI_PRIZE] so the caller knows
     * which widget was tapped.
     *
     * @param action The action string of the tapped widget.
     */
    override fun onMyAccountCariPrizeViewClickListener(action: String) {
        // A null onVendorBannerClick drops the tap silently. The component is fixed to CARI_PRIZE
        // whatever action string the view passes.
        adapter.onVendorBannerClick?.invoke(action, AccountContentComponent.CARI_PRIZE)
    }
}
