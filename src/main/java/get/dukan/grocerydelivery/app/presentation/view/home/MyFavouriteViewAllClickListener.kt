package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myFavouritesSwimlane.MyFavouriteStoresSwimlaneView

/**
 * Forwards View All taps from MyFavouriteStoresSwimlaneView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyFavouriteViewAllClickListener(
    private val adapter: LegoComponentsAdapter
) : MyFavouriteStoresSwimlaneView.OnViewAllFavouritesClickListener {

    override fun onViewAllFavouritesClicked() {
        // No payload and no analytics event are sent, and nothing happens when the callback is
        // null.
        adapter.onViewAllFavouritesClick?.invoke()
    }
}
