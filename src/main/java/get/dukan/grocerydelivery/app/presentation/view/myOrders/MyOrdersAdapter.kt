/*
 * Binds a list of customer orders into RecyclerView rows, one inflated item layout per order. Rows
 * show store details, item count, formatted total, a date line and a status label, with colours,
 * icons and buttons chosen from the order's status code, its enum position and its boolean display
 * flags. The `orders` list is filled from outside, and the adapter only reads it on bind. Taps on
 * the row, the store button and the reorder button each get a MyOrderActionClickListener built
 * from this adapter, the bound order and a distinct index.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.formatPrice
import com.dallevik.core.util.loadImage
import com.dallevik.core.util.order.OrderStatusHelper

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemMyOrderBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder

/**
 * The three callbacks are public fields, so MyOrderActionClickListener can reach them through the
 * adapter reference it is given.
 */
class MyOrdersAdapter(
    private val context: Context,
    @JvmField val onOrderClicked: (String?, Int, Int) -> Unit,
    @JvmField val onReorderClicked: (Int) -> Unit,
    @JvmField val onStoreClicked: (Int) -> Unit,
) :
    RecyclerView.Adapter<MyOrdersAdapter.MyOrdersHolder>() {


    /**
     * The adapter never notifies itself here, so code that fills or changes this list must call a
     * RecyclerView notify method afterwards.
     */
    val orders = ArrayList<MyOrder>()

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onBindViewHolder(holder: MyOrdersHolder, position: Int) {
        val item = orders[position]

        with(holder.binding) {
            storeIconImageView.loadImage(item.storeImage, R.drawable.ic_logo_placeholder, R.drawable.ic_logo_placeholder)

            storeNameTextView.text = item.storeName
            numberOfItemsTextView.text = item.numberOfItems
            // A null amount is formatted as a zero price in the order's country format, not left
            // blank.
            orderTotalTextView.text = formatPrice(item.countryIsoCode, item.amountPayable ?: 0.0)
            orderStatusDateDescriptionTextView.text = item.dateDescription

            // Both branches set a colour because row views are recycled, and a red date from a
            // cancelled order would otherwise stick to the next order bound there. Code 153 turns
            // red even when isCancelled returns false for it.
            if (OrderStatusHelper.isCancelled(item.status.code) || item.status.code == 153) {
                orderStatusDateDescriptionTextView.setTextColor(
                    ContextCompat.getColor(root.context, R.color.accent_danger_40)
                )
            } else {
                orderStatusDateDescriptionTextView.setTextColor(
                    ContextCompat.getColor(root.context, R.color.text_neutral_50)
                )
            }

            orderStatusTextView.text = item.statusName

            // The when yields a colour int that is handed to setTextColor. For example, code 152
            // gives the cancelled colour, while a code outside every branch, such as 160, falls
            // back to text_color.
            when (item.status.code) {
                90, 154, 155  -> ContextCompat.getColor(context, R.color.accent_warning_50)
                100           -> ContextCompat.getColor(context, R.color.accent_success_50)
                110, 120, 130 -> ContextCompat.getColor(context, R.color.action_secondary_secondary60)
                140           -> ContextCompat.getColor(context, R.color.action_primary_70)
                150           -> ContextCompat.getColor(context, R.color.order_status_completed)
                151, 152, 153 -> ContextCompat.getColor(context, R.color.order_status_cancelled)
                else          -> ContextCompat.getColor(context, R.color.text_color)
            }.let(orderStatusTextView::setTextColor)

            reorderTextView.isVisible = item.canReorder
            viewStoreCtaTextView.isVisible = item.canShowStore
            orderStatusLayoutContainer.isVisible = item.canShowStatus
            preOrderContainerLayout.isVisible = item.canShowPreorderOnly
            // This resets the icon on each bind, and only the non-terminal branch below may show
            // it again.
            orderStatusIconImageView.isVisible = false

            // The cancelled check runs first, so 153 gets the cancelled icon and only 150 gets the
            // completed icon. In both cases the progress icon stays hidden.
            if (OrderStatusHelper.isCancelled(item.status.code) || item.status.code == 153) {
                orderDeadEndStatusIconImageView.setImageResource(R.drawable.ic_orders_cancelled)
                orderDeadEndStatusIconImageView.isVisible = true
            } else if (item.status.code == 150) {
                orderDeadEndStatusIconImageView.setImageResource(R.drawable.ic_orders_completed)
                orderDeadEndStatusIconImageView.isVisible = true
            } else {
                orderDeadEndStatusIconImageView.isVisible = false
                orderStatusIconImageView.isVisible = true
                // The icon follows the status's declaration order in OrderStatus
                when (item.status.ordinal) {
                    // Ordinals 6 to 9 and any above 11 reach the else branch and show no progress
                    // icon.
                    0       -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_scheduled)
                    1       -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_placed)
                    2, 3, 4 -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_preparing)
                    10      -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_awaiting_payment)
                    11      -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_processing)
                    5       -> orderStatusIconImageView.setImageResource(R.drawable.ic_order_dispatched)
                    else    -> orderStatusIconImageView.isVisible = false
                }
            }

            // The indexes 0, 1 and 2 tell apart the whole row, the store button and the reorder
            // button. Each listener captures this bind's item, so a recycled row never fires with
            // a stale order.
            root.setOnClickListener(MyOrderActionClickListener(this@MyOrdersAdapter, item, 0))

            viewStoreCtaTextView.setOnClickListener(MyOrderActionClickListener(this@MyOrdersAdapter, item, 1))

            reorderTextView.setOnClickListener(MyOrderActionClickListener(this@MyOrdersAdapter, item, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersHolder {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        return MyOrdersHolder(ItemMyOrderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_my_order, parent, false)))
    }

    class MyOrdersHolder(val binding: ItemMyOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * getItemViewType is not overridden, so every row has view type 0 and uses the one
             * layout above.
             */
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
