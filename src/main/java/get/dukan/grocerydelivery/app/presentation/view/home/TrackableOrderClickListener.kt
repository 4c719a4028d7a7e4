package get.dukan.grocerydelivery.app.presentation.view.home

import androidx.recyclerview.widget.RecyclerView

import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem
import get.dukan.grocerydelivery.app.presentation.view.home.adapter.TrackableOrdersCarouselViewHolder

/**
 * Forwards trackable order taps to [LegoComponentsAdapter] callbacks
 * and fires [LegoComponentsAdapter.onItemClicked].
 */
internal class TrackableOrderClickListener(
    private val adapter: LegoComponentsAdapter,
    private val holder: TrackableOrdersCarouselViewHolder
) : TrackableOrdersCarouselViewHolder.OnTrackableOrderClickListener {
    
    override fun onTrackableOrderClick(order: TrackableOrder, orderId: Int, visibleIndex: Int) {
        // Fires with the caller-given order before any check, so it runs even when the holder
        // has no adapter position.
        adapter.onTrackableOrderClick?.invoke(order)
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            val item = adapter.items[pos] as LegoContentItem.TrackableOrders
            // A visibleIndex of -1 skips the analytics event. This index comes from the caller
            // rather than from searching the item, and the cast above still runs first.
            if (visibleIndex == -1) return
            val bundle = LegoComponentsAdapter.buildAnalyticsBundle(item, order, visibleIndex) ?: return
            adapter.onItemClicked?.invoke(pos, item, arrayListOf(bundle))
        }
    }
}
