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
     * Forwards Cari Prized tap to [LegoComponentsAdapter.onBannerClick]
     * with the action, the path banners take, so the caller knows
     * which widget was tapped.
     *
     * @param action The action string of the tapped widget.
     */
    override fun onMyAccountCariPrizeViewClickListener(action: String?) {
        // A null onBannerClick drops the tap silently. The action is passed on
        // whatever action string the view passes.
        adapter.onBannerClick?.invoke(action)
    }
}
