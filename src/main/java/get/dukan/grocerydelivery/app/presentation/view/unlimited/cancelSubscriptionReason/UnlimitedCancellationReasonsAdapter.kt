/*
 * Shows cancellation reasons as radio-style rows, where the selected row reveals a text field when
 * its reason needs extra input. Selection lives on each item's isSelected flag. update replaces
 * the whole list and redraws it. Binding the selected row records that row's binding so the submit
 * listener can read the typed text. Row clicks go to OrderHelpItemClickListener together with this
 * adapter and the clicked item.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemUnlimitedCancellationReasonBinding
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.OrderHelpItemClickListener
import app.util.ComponentUtils

class UnlimitedCancellationReasonsAdapter(
    val listener: (UnlimitedCancellationReason?) -> Unit
) : RecyclerView.Adapter<UnlimitedCancellationReasonsAdapter.UnlimitedCancellationReasonsHolder>() {

    /**
     * Backing list owned by the adapter; it should be replaced only through update so that the
     * RecyclerView is notified of the change.
     */
    val reasons = ArrayList<UnlimitedCancellationReason>()
    var selectedReason: UnlimitedCancellationReason? = null
    /**
     * Stays null until a selected row has been bound, and afterwards points at the binding of the
     * most recently bound selected row.
     */
    var selectedBinding: ItemUnlimitedCancellationReasonBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlimitedCancellationReasonsHolder {
        val view = ComponentUtils.inflateView(parent, R.layout.item_unlimited_cancellation_reason, parent, false)
        return UnlimitedCancellationReasonsHolder(ItemUnlimitedCancellationReasonBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    override fun onBindViewHolder(holder: UnlimitedCancellationReasonsHolder, position: Int) {
        val currentItem = reasons[position]

        holder.binding.nameTextView.text = currentItem.reason

        if (currentItem.isSelected) {
            holder.binding.radioButtonImageView.setImageResource(R.drawable.ic_radio_selected)
            // Restores text previously copied into the item, so scrolling away and back keeps what
            // the user typed.
            holder.binding.cancelReasonEditText.setText(currentItem.additionalInfo)
            selectedBinding = holder.binding

            if (currentItem.isAdditionalInfoRequired) {
                holder.binding.additionalInfoLayoutContainer.visibility = View.VISIBLE
            } else {
                holder.binding.additionalInfoLayoutContainer.visibility = View.GONE
            }
        } else {
            // Rows are recycled, so unselected rows must clear the text, icon and visibility left
            // over from whatever item the holder showed before.
            holder.binding.cancelReasonEditText.setText("")
            holder.binding.radioButtonImageView.setImageResource(R.drawable.ic_radio_unselected)
            holder.binding.additionalInfoLayoutContainer.visibility = View.GONE
        }

        holder.binding.root.setOnClickListener(OrderHelpItemClickListener(8, this, currentItem))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(reasonList: List<UnlimitedCancellationReason>) {
        reasons.clear()
        reasons.addAll(reasonList)
        // Picks the first item flagged as selected, or null when none is flagged.
        selectedReason = reasons.find { it.isSelected }
        notifyDataSetChanged()
    }

    class UnlimitedCancellationReasonsHolder(val binding: ItemUnlimitedCancellationReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
