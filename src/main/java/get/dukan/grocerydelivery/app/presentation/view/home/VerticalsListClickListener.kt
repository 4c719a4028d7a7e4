package get.dukan.grocerydelivery.app.presentation.view.home

import get.dukan.grocerydelivery.app.domain.model.lego.Vertical
import get.dukan.grocerydelivery.app.presentation.view.component.verticalsView.OnVerticalClickListener

/**
 * Implementation of [OnVerticalClickListener].
 *
 * Wires vertical selection taps to adapter callbacks and
 * passes the selected vertical on to the holder.
 *
 * @param adapter Bound [LegoComponentsAdapter] instance.
 * @param holder  The [LegoComponentsAdapter.VerticalsListViewHolder] owning the view.
 */
class VerticalsListClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: LegoComponentsAdapter.VerticalsListViewHolder
) : OnVerticalClickListener {

    /**
     * The adapter callback runs first, then the holder's onVerticalClicked; both receive the same
     * vertical.
     */
    override fun onVerticalClicked(vertical: Vertical) {
        adapter.onVerticalClick?.invoke(vertical)
        holder.onVerticalClicked(vertical)
    }

    /**
     * Only the adapter is notified here; the holder gets no call.
     */
    override fun onAllVerticalsClicked() {
        adapter.onSelectionChanged?.invoke(null)
    }
}
