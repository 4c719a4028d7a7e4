/*
 * Binds order items to card views in a RecyclerView, using one holder type for every row. update
 * swaps the whole backing list and reports a full removal and then a full insertion, so every card
 * is rebound. Each card shows the store, price, delivery status and order time. A tap on a card
 * passes that item's action string to the listener given at construction.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersSwimlane

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dallevik.core.util.loadImage
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMyOrderCarouselCardBinding
import get.dukan.grocerydelivery.app.domain.model.lego.OrderSwimlaneItem

class MyOrdersSwimlaneAdapter(
    private val list: MutableList<OrderSwimlaneItem> = mutableListOf(),
    internal val onOrderClickListener: (action: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StoreCarouselBannerHolder.
        val storeBannerHolder = holder as StoreCarouselBannerHolder
        storeBannerHolder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreCarouselBannerHolder(
            ItemMyOrderCarouselCardBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_my_order_carousel_card, parent, false)
            )
        )
    }

    /**
     * No diffing is done. For example, with 3 old and 2 new items, rows 0 to 2 are reported
     * removed and then rows 0 to 1 are reported inserted.
     */
    fun update(newList: List<OrderSwimlaneItem>) {
        val oldSize = list.size
        list.clear()
        // oldSize is captured before the clear because the removal range must describe the old
        // list.
        notifyItemRangeRemoved(0, oldSize)
        list.addAll(newList)
        notifyItemRangeInserted(0, newList.size)
    }

    inner class StoreCarouselBannerHolder(val binding: ItemMyOrderCarouselCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myOrder: OrderSwimlaneItem) = with(binding) {
            val placeholder = R.drawable.store_banner_placeholder
            // A missing store still writes an empty name, so a recycled card does not keep the
            // previous store's text.
            storeNameTextView.text = myOrder.store?.name ?: ""
            storeBannerImageView.loadImage(myOrder.store?.banner, placeholder, placeholder)

            myOrder.info?.let {
                priceTextView.text = it.amountPayable
                deliveryStatusTextView.isVisible = it.isDeliveryInProgress
            }

            myOrder.timeline?.let {
                deliveryTimeTextView.text = it.orderTime
            }

            // The lambda uses the item captured at bind time, and a click on an item with a null
            // action does nothing.
            root.setOnClickListener {
                myOrder.action?.let { onOrderClickListener(it) }
            }
        }
    }
}
