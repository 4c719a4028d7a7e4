/*
 * Option-selected callback installed by unSelectAllOptions: picking any option marks the variant
 * selected again, recounts across the adapter to fire onSelectAll or onUnselectAll at the
 * extremes, and checks the row's checkbox.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant

internal class UnSelectAllOptionSelected(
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
