/*
 * Shows a fixed list of order-help entries as rows of their names and passes the tapped entry to
 * onItemClick. The list is read on every bind and is never changed here, so the rows only match
 * what the caller last gave.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpUseCaseBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelp

class OrderHelpUseCaseAdapter(
    private val orderHelps: List<OrderHelp>,
    private val onItemClick: (OrderHelp) -> Unit,
) : RecyclerView.Adapter<OrderHelpUseCaseAdapter.OrderHelpUseCaseHolder>() {
    class OrderHelpUseCaseHolder(val binding: ItemOrderHelpUseCaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            val viewType = 0
        }
    }

    override fun getItemCount() = orderHelps.size

    override fun onBindViewHolder(holder: OrderHelpUseCaseHolder, position: Int) {
        val orderHelp = orderHelps[position]

        holder.binding.apply {
            titleView.text = orderHelp.name
            // The listener captures the entry of this bind, so a recycled holder gets a fresh
            // listener each time it is bound to another row.
            root.setOnClickListener { onItemClick(orderHelp) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderHelpUseCaseHolder(
            ItemOrderHelpUseCaseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
}
