/*
 * Supplies the pages of trackable orders. Each page shows the store name, the status text and a
 * Lottie animation chosen by status code, plus a live-track label. Tapping that label reports the
 * order, its id and its adapter position to the click callback. update clears the backing list,
 * copies the new orders in and rebinds every row.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.trackableOrdersView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemTrackableOrderBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.hub.TrackableOrder

class TrackableOrdersCarouselAdapter(
    val context: Context,
    private val list: MutableList<TrackableOrder> = mutableListOf(),
    private val onTrackableOrderClickListener: (TrackableOrder, orderId: Int, position: Int) -> Unit
) : RecyclerView.Adapter<TrackableOrdersCarouselAdapter.TrackableOrderItemViewHolder>() {

    inner class TrackableOrderItemViewHolder(
        val binding: ItemTrackableOrderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(trackableOrder: TrackableOrder) = with(binding) {
            // Status codes 90, 100, 110 and any code not listed use the processing animation.
            // Codes 120 and 130 use the preparing animation, and 140 uses the delivering
            // animation.
            orderProgressIcon.setAnimation(
                when (trackableOrder.status) {
                    90, 100, 110 -> R.raw.order_state_processing
                    120, 130 -> R.raw.order_state_preparing
                    140 -> R.raw.order_state_delievering
                    else -> R.raw.order_state_processing
                }
            )

            storeNameTextView.text = trackableOrder.storeName
            orderDeliveryStatusTextView.text = trackableOrder.statusName

            // The listener is set again on every bind, so it captures this row's order. The
            // position is read at click time, so it follows the holder's current place in the
            // adapter, not its place when bound.
            liveTrackTextView.setOnClickListener {
                onTrackableOrderClickListener.invoke(
                    trackableOrder,
                    trackableOrder.id,
                    bindingAdapterPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrackableOrderItemViewHolder {
        // Each required child is checked first, so a layout lacking one fails here with its
        // resource name before the generated bind runs. The layout root must be a
        // MaterialCardView, or the cast below throws.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_trackable_order, parent, false)

        // Required children are looked up in layout order; the first missing one is reported by name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val liveTrackTextView = requireChild<TextView>(R.id.liveTrackTextView)
        val orderDeliveryStatusTextView = requireChild<TextView>(R.id.orderDeliveryStatusTextView)
        requireChild<ConstraintLayout>(R.id.orderProgressContainer)
        val orderProgressIcon = requireChild<LottieAnimationView>(R.id.orderProgressIcon)
        val storeNameTextView = requireChild<TextView>(R.id.storeNameTextView)

        val binding = ItemTrackableOrderBinding.bind(view as MaterialCardView)
        return TrackableOrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: TrackableOrderItemViewHolder,
        position: Int
    ) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size

    fun update(newList: List<TrackableOrder>) {
        with(list) {
            clear()
            addAll(newList)
        }
        // A full refresh is sent because the whole list is replaced without any per-item diff.
        notifyDataSetChanged()
    }
}
