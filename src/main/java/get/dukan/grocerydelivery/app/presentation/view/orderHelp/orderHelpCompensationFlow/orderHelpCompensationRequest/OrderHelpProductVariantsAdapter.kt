/*
 * Shows product variants as rows, each with a name, a checkbox image and a nested list of its
 * options. Selection lives in the mutable isSelected flags of the variant and option models, which
 * the row and option handlers write and which allSelected and noneSelected recount across the
 * whole list. Tapping a row toggles its variant together with every option, while an option
 * callback updates only its own variant. After a change, onSelectAll or onUnselectAll reports when
 * every variant or none is selected.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.ItemOrderHelpProductVariantBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant

class OrderHelpProductVariantsAdapter(
    val variants: List<OrderHelpProductVariant>,
    val onOptionClick: () -> Unit,
    val onSelectAll: () -> Unit,
    val onUnselectAll: () -> Unit,
) : RecyclerView.Adapter<OrderHelpProductVariantsAdapter.OrderHelpProductVariantsHolder>() {
    /**
     * Recounted from the shared flags on each read. With an empty list the count 0 equals the size
     * 0, so this is true, and because callers test it first, onSelectAll is the callback that
     * fires.
     */
    val allSelected: Boolean
        get() = variants.count { it.isSelected } == variants.size

    /**
     * Callers reach this only after allSelected was false, so onUnselectAll fires only for a
     * non-empty list whose flags are all cleared.
     */
    val noneSelected: Boolean
        get() = variants.count { it.isSelected } == 0

    inner class OrderHelpProductVariantsHolder(
        val binding: ItemOrderHelpProductVariantBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rebinds the nested list with fresh callbacks. Selecting an option marks the whole variant
         * selected; unselecting one leaves it selected while another of its options still is. Then
         * it reports whether every variant or none is selected.
         */
        fun restoreItemState(variant: OrderHelpProductVariant, options: List<OrderHelpProductOption>) {
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                options,
                { onOptionClick() },
                {
                    variant.isSelected = true
                    if (allSelected) {
                        onSelectAll()
                    } else if (noneSelected) {
                        onUnselectAll()
                    }
                    binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                },
                {
                    // Reads the option flags when the callback runs. With options A and B both
                    // selected, unselecting A leaves B selected, so the variant stays selected;
                    // unselecting B afterwards makes any false and clears it.
                    variant.isSelected = options.any { it.isSelected }
                    if (allSelected) {
                        onSelectAll()
                    } else if (noneSelected) {
                        onUnselectAll()
                    }
                    binding.checkboxImageView.setImageResource(if (variant.isSelected) R.drawable.ic_check_box_selected else R.drawable.ic_check_box_unselected)
                }
            )
        }

        /**
         * Writes every flag before installing a fresh options adapter, so the nested list redraws
         * with all options checked; in the call from onBindViewHolder the named callbacks act like
         * the lambdas in restoreItemState.
         */
        fun selectAllOptions(variant: OrderHelpProductVariant, options: List<OrderHelpProductOption>) {
            variant.isSelected = true
            options.forEach { it.isSelected = true }
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                options,
                SelectAllOptionClick(this@OrderHelpProductVariantsAdapter),
                SelectAllOptionSelected(variant, this@OrderHelpProductVariantsAdapter, this@OrderHelpProductVariantsHolder),
                SelectAllOptionUnselected(variant, this@OrderHelpProductVariantsAdapter, this@OrderHelpProductVariantsHolder)
            )
        }

        /**
         * Mirror of selectAllOptions: it clears the variant and all its options, then replaces the
         * nested adapter so every option shows unchecked.
         */
        fun unSelectAllOptions(variant: OrderHelpProductVariant, options: List<OrderHelpProductOption>) {
            variant.isSelected = false
            options.forEach { it.isSelected = false }
            binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
            binding.optionsRecyclerView.adapter = OrderHelpProductOptionsAdapter(
                options,
                UnSelectAllOptionClick(this@OrderHelpProductVariantsAdapter),
                UnSelectAllOptionSelected(variant, this@OrderHelpProductVariantsAdapter, this@OrderHelpProductVariantsHolder),
                UnSelectAllOptionUnselected(variant, this@OrderHelpProductVariantsAdapter, this@OrderHelpProductVariantsHolder)
            )
        }

    }

    override fun getItemCount(): Int {
        return variants.size
    }


    /**
     * RecyclerView reuses holders, so the checkbox, the nested adapter and the click listener are
     * all reset on every bind.
     */
    override fun onBindViewHolder(holder: OrderHelpProductVariantsHolder, position: Int) {
        val variant = variants[position]
        with(holder.binding) {
            variantNameTextView.text = variant.name
            if (variant.isSelected) {
                checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
                holder.restoreItemState(variant, variant.options)
            } else {
                checkboxImageView.setImageResource(R.drawable.ic_check_box_unselected)
                holder.restoreItemState(variant, variant.options)
            }
            // Tapping the variant toggles it together with all of its options
            rootLayout.setOnClickListener {
                if (variant.isSelected) {
                    holder.unSelectAllOptions(variant, variant.options)
                } else {
                    holder.selectAllOptions(variant, variant.options)
                }
                // Fires only at the extremes. With three variants of which two are selected,
                // tapping the third gives 3 of 3 and onSelectAll; tapping a selected one instead
                // leaves 1 of 3, and neither callback runs.
                if (allSelected) {
                    onSelectAll()
                } else if (noneSelected) {
                    onUnselectAll()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHelpProductVariantsHolder {
        return OrderHelpProductVariantsHolder(
            ItemOrderHelpProductVariantBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
