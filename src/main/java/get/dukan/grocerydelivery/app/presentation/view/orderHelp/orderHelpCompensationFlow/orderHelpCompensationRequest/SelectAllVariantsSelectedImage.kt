/*
 * When invoked, marks its product selected and shows the selected checkbox image in that product's
 * row. selectAllVariants and bindVariants both pass it as the third callback to the variants
 * adapter.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct

internal class SelectAllVariantsSelectedImage(private val product: OrderHelpProduct,
                                             private val holder: OrderHelpProductItemsAdapter.OrderHelpProductItemsHolder
) : () -> Unit {
    override fun invoke() {
        product.isSelected = true
        holder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
    }
}
