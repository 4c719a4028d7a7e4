package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneView

/**
 * Forwards View All taps from MyOrdersSwimlaneView to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyOrdersViewAllClickListener(
    private val adapter: LegoComponentsAdapter
) : MyOrdersSwimlaneView.OnViewAllOrdersClickListener {

    override fun onViewAllOrdersClicked() {
        // No payload is forwarded, and a null callback silently swallows the tap.
        adapter.onViewAllOrdersClick?.invoke()
    }
}
