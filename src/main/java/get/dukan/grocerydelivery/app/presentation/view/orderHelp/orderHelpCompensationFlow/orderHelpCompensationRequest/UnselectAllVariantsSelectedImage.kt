/*
 * Invoking it sets the product's flag to true and draws the selected checkbox image in the
 * holder's row. unSelectAllVariants hands it to the variants adapter as the third callback.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpCompensationRequest

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpProduct

internal class UnselectAllVariantsSelectedImage(private val product: OrderHelpProduct,
                                               private val holder: OrderHelpProductItemsAdapter.OrderHelpProductItemsHolder
) : () -> Unit {
    override fun invoke() {
        product.isSelected = true
        holder.binding.checkboxImageView.setImageResource(R.drawable.ic_check_box_selected)
    }
}
