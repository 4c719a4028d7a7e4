package get.dukan.grocerydelivery.app.presentation.view.home.adapter

import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemTrackableOrdersCarouselBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder

class TrackableOrdersCarouselViewHolder(
    val binding: ItemTrackableOrdersCarouselBinding,
    val onVisibleItemsChanged: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun interface OnTrackableOrderClickListener {
        /**
         * Passes the tapped order with its id and the order's place inside the carousel.
         */
        fun onTrackableOrderClick(trackableOrder: TrackableOrder, orderId: Int, itemPosition: Int)
    }
}
