package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneView

/**
 * Forwards discover taps from MyOrdersSwimlaneView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyOrdersDiscoverClickListener(
    private val adapter: LegoComponentsAdapter
) : MyOrdersSwimlaneView.OnDiscoverMoreStoresClickListener {

    override fun onDiscoverMoreStoresClicked() {
        // Takes no arguments and sends none; a null callback ignores the tap.
        adapter.onDiscoverMoreStoresClick?.invoke()
    }
}
