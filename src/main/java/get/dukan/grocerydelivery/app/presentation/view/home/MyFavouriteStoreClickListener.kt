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

    override fun onFavouriteStoreClicked(storeId: String?) {
        // Only the store id is forwarded; no position or analytics event is sent, unlike the
        // swimlane listeners.
        adapter.onFavouriteStoreClick?.invoke(storeId)
    }
}
