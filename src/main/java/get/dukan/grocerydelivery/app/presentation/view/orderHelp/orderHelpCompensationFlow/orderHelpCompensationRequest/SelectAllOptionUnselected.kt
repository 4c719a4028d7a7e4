package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProductVariant

/**
 * Unselecting an option clears its whole variant unless another of its options is still selected.
 * It then reports whether every variant or none is selected and sets the row box to match.
 */
internal class SelectAllOptionUnselected(
    private val variant: OrderHelpProductVariant,
    private val adapter: OrderHelpProductVariantsAdapter,
    private val holder: OrderHelpProductVariantsAdapter.OrderHelpProductVariantsHolder
) : () -> Unit {
    override fun invoke() {
        variant.isSelected = variant.options.any { it.isSelected }
        if (adapter.allSelected) {
            adapter.onSelectAll()
        } else if (adapter.noneSelected) {
            adapter.onUnselectAll()
        }
        holder.binding.checkboxImageView.setImageResource(if (variant.isSelected) R.drawable.ic_check_box_selected else R.drawable.ic_check_box_unselected)
    }

}
