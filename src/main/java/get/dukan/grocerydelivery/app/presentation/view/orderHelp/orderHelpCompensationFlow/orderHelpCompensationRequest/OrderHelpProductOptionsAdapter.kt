package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductOptionBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption

/**
 * Adapter for displaying and handling Product Options in a list.
 * - Manages view holder creation, view binding and item click events.
 */
class OrderHelpProductOptionsAdapter(
    private val items: List<OrderHelpProductOption>,
    private val onOptionClick: () -> Unit,
    private val onSelectAll: () -> Unit,
    private val onUnselectAll: () -> Unit
) :
    RecyclerView.Adapter<OrderHelpProductOptionsAdapter.OrderHelpProductOptionsHolder>() {

    /**
     * ViewHolder class that represents a single product option view in the RecyclerView.
     */
    inner class OrderHelpProductOptionsHolder(val binding: ItemOrderHelpProductOptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the total number of items in the data set.
     */
    override fun getItemCount() = items.size

    /**
     * Binds data to ViewHolder for product options.
     */
    override fun onBindViewHolder(holder: OrderHelpProductOptionsHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            optionNameTextView.text = item.name

            // Check if the product option is selected and update UI
            if (item.isSelected) {
                // Set in both branches because a reused holder keeps the image from its previous
                // item.
                checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
            } else {
                checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
            }

            root.setOnClickListener {
                // Toggled first so the branch below and every callback read the new value.
                item.isSelected = !item.isSelected
                if (item.isSelected) {
                    checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                    // Only one of onSelectAll or onUnselectAll runs per click, matching the
                    // option's new state.
                    onSelectAll()
                } else {
                    checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
                    onUnselectAll()
                }
                // Runs after the image and selection callbacks, so its listener sees the final
                // state of this option.
                onOptionClick()
            }

        }
    }

    /**
     * Creates a new ViewHolder for a product option.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpProductOptionsHolder {
        val binding: ItemOrderHelpProductOptionBinding = ItemOrderHelpProductOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OrderHelpProductOptionsHolder(binding)
    }
}
