/*
 * Binds one row per group-order participant, showing their nickname (with a "you" form for the
 * current user), their item count and total price, and a nested list of their products. Each bind
 * reads the shared `currency` field and passes it to both the price text and a freshly built
 * `TrackingItemsAdapter` that fills the inner `recyclerCart`. The expand arrow toggles the
 * participant's product container between expanded and collapsed. Its visibility, and the
 * separator's, depend only on the participant's total quantity.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.orderdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevik.core.util.formatPrice

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.GroupOrderDetailsParticipantItemBinding
import get.dukan.grocerydelivery.app.domain.model.customer.order.GroupOrderDetailsParticipant
import get.dukan.grocerydelivery.app.presentation.util.DividerItemDecorator
import get.dukan.grocerydelivery.app.presentation.view.tracking.TrackingItemsAdapter

class GroupOrderDetailsParticipantsAdapter(
    val list: ArrayList<GroupOrderDetailsParticipant>,
    private val currentUserId: Int?
) : RecyclerView.Adapter<GroupOrderDetailsParticipantsAdapter.GroupOrderParticipantHolder>() {

    /**
     * Read only inside `onBindViewHolder`, so a new value reaches rows bound afterwards; rows
     * already on screen keep the old text until they are rebound.
     */
    var currency: String? = null

    override fun getItemCount() = list.size

    inner class GroupOrderParticipantHolder(val binding: GroupOrderDetailsParticipantItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupOrderParticipantHolder(
            GroupOrderDetailsParticipantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: GroupOrderParticipantHolder, position: Int) {
        val participant = list[position]
        holder.binding.apply {
            // If `currentUserId` is null, the comparison can only be true for a participant whose
            // id is also null.
            when (participant.id == currentUserId) {
                true -> {
                    participantNameTextview.text = String.format(
                        root.context.resources.getString(R.string.x_you),
                        participant.nickname
                    )
                }

                false -> participantNameTextview.text = participant.nickname
            }

            // A total quantity of zero hides both the arrow and the separator, so an empty
            // participant's product container cannot be toggled from this row.
            val hasOrders = participant.productsTotalQuantity != 0
            when (hasOrders) {
                true -> {
                    expandProductsArrow.isVisible = true
                    separator.isVisible = true
                }

                false -> {
                    expandProductsArrow.isVisible = false
                    separator.isVisible = false
                }
            }

            // Only a quantity of exactly 1 takes the singular string, which has no count argument.
            // Zero and every other value take the plural string; for example, 3 items fill it with
            // "3" and the `formatPrice` result for the total.
            numberOfItemsTextview.text = when (participant.productsTotalQuantity) {
                1 -> String.format(
                    root.context.resources.getString(R.string.one_order_item_and_total),
                    formatPrice(this@GroupOrderDetailsParticipantsAdapter.currency, participant.productsTotal)
                )

                else ->
                    String.format(
                        root.context.resources.getString(R.string.number_of_order_items_and_total),
                        participant.productsTotalQuantity.toString(),
                        formatPrice(this@GroupOrderDetailsParticipantsAdapter.currency, participant.productsTotal)
                    )
            }

            // Start expanding from the current height unless already expanded
            participantProductsContainer.apply {
                if (!expanded) animateHeight(layoutParams.height, expandedHeight, config.animationDuration)
            }

            root.isVisible = true

            expandProductsArrow.setOnClickListener {
                // The `expanded` flag is read at click time, so the toggle starts from whatever
                // state the bind or an earlier click left.
                if (participantProductsContainer.expanded) participantProductsContainer.collapse() else participantProductsContainer.expand()
            }

            ContextCompat.getDrawable(root.context, R.drawable.simple_items_divider)?.let {
                // Holders are rebound as rows scroll, so the decoration-count check stops a second
                // divider from stacking on each bind. Nothing is added if the drawable cannot be
                // loaded.
                if (recyclerCart.layoutManager is LinearLayoutManager && recyclerCart.itemDecorationCount == 0) recyclerCart.addItemDecoration(
                    DividerItemDecorator(
                        it
                    )
                )
            }

            // A new nested adapter is built on every bind. Its items are replaced only when this
            // adapter's `currency` is non-null, and a null `products` list becomes an empty one.
            recyclerCart.adapter = TrackingItemsAdapter().apply {
                this@GroupOrderDetailsParticipantsAdapter.currency?.let {
                    val products = participant.products?.toMutableList() ?: mutableListOf()
                    currency = it
                    // the nested rows sit between this adapter's own dividers
                    isDividerHidden = true
                    items.clear()
                    items.addAll(products)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
