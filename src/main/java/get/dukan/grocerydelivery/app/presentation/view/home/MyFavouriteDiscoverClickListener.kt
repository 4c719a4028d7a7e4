package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouriteStoresSwimlaneView

/**
 * Forwards discover taps from MyFavouriteStoresSwimlaneView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyFavouriteDiscoverClickListener(
    private val adapter: LegoComponentsAdapter
) : MyFavouriteStoresSwimlaneView.OnDiscoverMoreStoresClickListener {

    override fun onDiscoverMoreStoresClicked() {
        // Carries no data, and with the callback unset the tap is ignored without any fallback.
        adapter.onDiscoverMoreStoresClick?.invoke()
    }
}
