/*
 * Parcelable order product with its options and mutable selection state, which callers update in
 * place.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderHelpProduct(
    val name: String,
    val orderProductId: String,
    val variantId: String,
    val options: List<OrderHelpProductOption>,
    var selectionState: OrderHelpProductSelectionState = OrderHelpProductSelectionState.UNSELECTED,
    var isViewSelected: Boolean = false
) : Parcelable {
    /**
     * False for an empty options list.
     */
    fun hasOptions(): Boolean = options.isNotEmpty()
}
