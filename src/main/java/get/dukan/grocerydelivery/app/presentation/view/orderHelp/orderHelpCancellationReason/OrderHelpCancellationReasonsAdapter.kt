/*
 * Shows the cancellation reasons as radio rows and reports the chosen one to the callback.
 * Selection lives in each ReasonInfo's isSelected flag. A click sets that flag on the tapped item
 * only, redraws the whole list, and then notifies the callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpCancellationReasonBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ReasonInfo
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener

class OrderHelpCancellationReasonsAdapter(
    val onReasonSelected: OrderHelpCancellationReasonCallback,
    val reasons: List<ReasonInfo>
) :
    RecyclerView.Adapter<OrderHelpCancellationReasonsAdapter.OrderHelpCancellationReasonsHolder>() {
    /**
     * Holds the last reason bound as selected or clicked, and stays null until either happens.
     */
    var selectedReason: ReasonInfo? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderHelpCancellationReasonsHolder {
        return OrderHelpCancellationReasonsHolder(
            ItemOrderHelpCancellationReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun onBindViewHolder(holder: OrderHelpCancellationReasonsHolder, position: Int) {
        val item = reasons[position]
        val b = holder.binding
        val text = b.textView
        val image = b.imageView
        text.text = item.name
        // With a single reason, the radio icon is hidden and that reason is reported on every
        // bind, so it counts as chosen without a tap.
        if (reasons.size == 1) {
            image.visibility = View.GONE
            onReasonSelected(item)
        }
        if (item.isSelected) {
            selectedReason = item
            image.setImageResource(R.drawable.ic_radio_selected)
        } else {
            image.setImageResource(R.drawable.ic_radio_unselected)
        }
        setOnSafeClickListener({
            selectedReason = item
            reasons.forEach {
                it.isSelected = it == item
            }
            // Every row is rebound because the previously selected row must also switch to the
            // unselected icon.
            notifyDataSetChanged()
            onReasonSelected(item)
        }, b.contentLayout)
    }

    inner class OrderHelpCancellationReasonsHolder(val binding: ItemOrderHelpCancellationReasonBinding) :
        RecyclerView.ViewHolder(binding.root)
}
