package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane.MyOrdersSwimlaneView

/**
 * Forwards order card taps from the My Orders swimlane to adapter callbacks.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 */
class MyOrderClickListener(
    private val adapter: LegoComponentsAdapter
) : MyOrdersSwimlaneView.OnOrderClickListener {

    override fun onOrderClicked(action: String) {
        // Forwards only the action string; no position or analytics bundle is built.
        adapter.onOrderClick?.invoke(action)
    }
}
