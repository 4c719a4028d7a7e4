/*
 * Option-selected callback installed by selectAllOptions: it marks the variant selected, recounts
 * across the adapter to fire onSelectAll or onUnselectAll at the extremes, and shows the row's
 * checkbox as checked.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant

internal class SelectAllOptionSelected(
    private val variant: OrderHelpProductVariant,
    private val adapter: OrderHelpProductVariantsAdapter,
    private val holder: OrderHelpProductVariantsAdapter.OrderHelpProductVariantsHolder
) : () -> Unit {
    override fun invoke() {
        variant.isSelected = true
        if (adapter.allSelected) {
            adapter.onSelectAll()
        } else if (adapter.noneSelected) {
            adapter.onUnselectAll()
        }
        holder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
    }

}
