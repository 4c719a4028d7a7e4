/*
 * Feeds a RecyclerView with order cards, binding each AccountOrder in the adapter's own mutable
 * list to one inflated card with store name, banner, payable amount, delivery badge and order
 * time. Callers replace the contents through update, and tapping a card passes that order's id and
 * in-progress flag to the constructor's function.
 */
package get.dukan.grocerydelivery.app.presentation.view.component.myOrdersCarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.loadImage

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMyOrderCarouselCardBinding
import get.dukan.grocerydelivery.app.domain.model.account.AccountOrder

class MyOrdersCarouselAdapter(
    private val list: MutableList<AccountOrder> = ArrayList(),
    private val onOrderClickListener: (orderId: Int, isDeliveryInProgress: Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class StoreCarouselBannerHolder(val binding: ItemMyOrderCarouselCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs again whenever a holder is recycled for another position, so the click listener is
         * replaced too and reports the order now shown.
         */
        fun bind(myOrder: AccountOrder) {
            binding.storeNameTextView.text = myOrder.store.name
            binding.storeBannerImageView.loadImage(
                myOrder.store.banner,
                R.drawable.banner_placeholder,
                R.drawable.banner_placeholder
            )
            binding.priceTextView.text = myOrder.info.amountPayable
            binding.deliveryStatusTextView.isVisible = myOrder.info.isDeliveryInProgress
            binding.deliveryTimeTextView.text = myOrder.timeline.orderTime

            binding.root.setOnClickListener {
                onOrderClickListener.invoke(myOrder.info.id, myOrder.info.isDeliveryInProgress)
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * onCreateViewHolder only ever creates StoreCarouselBannerHolder, so this cast holds for every
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreCarouselBannerHolder).bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMyOrderCarouselCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return StoreCarouselBannerHolder(binding)
    }

    /**
     * oldSize is read before clearing so the removal notice covers every old row: with 3 old and 5
     * new orders, rows 0–2 are removed, then rows 0–4 inserted.
     */
    fun update(newList: List<AccountOrder>) {
        val oldSize = list.size
        list.clear()
        notifyItemRangeRemoved(0, oldSize)
        list.addAll(newList)
        notifyItemRangeInserted(0, newList.size)
    }
}
