package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouriteStoresSwimlaneView

/**
 * Forwards store taps from the My Favourites swimlane to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyFavouriteStoreClickListener(
    private val adapter: LegoComponentsAdapter
) : MyFavouriteStoresSwimlaneView.OnFavouriteStoreClickListener {

    override fun onFavouriteStoreClicked(action: String?) {
        // Only the action is forwarded; no position or analytics event is sent, unlike the
        // swimlane listeners.
        adapter.onFavouriteStoreClick?.invoke(action)
    }
}
