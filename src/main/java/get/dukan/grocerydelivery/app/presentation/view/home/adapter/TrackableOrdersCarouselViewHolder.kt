package get.dukan.grocerydelivery.app.presentation.view.home.adapter

import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemTrackableOrdersCarouselBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder
import get.dukan.grocerydelivery.app.presentation.view.home.LegoComponentsClickHandler

class TrackableOrdersCarouselViewHolder(
    val binding: ItemTrackableOrdersCarouselBinding,
    val listener: LegoComponentsClickHandler
) : RecyclerView.ViewHolder(binding.root) {
    interface OnTrackableOrderClickListener {
        /**
         * Passes the tapped order with two positions: the carousel's place in the list and the
         * order's place inside the carousel.
         */
        fun onTrackableOrderClick(trackableOrder: TrackableOrder, carouselPosition: Int, itemPosition: Int)
    }
}
