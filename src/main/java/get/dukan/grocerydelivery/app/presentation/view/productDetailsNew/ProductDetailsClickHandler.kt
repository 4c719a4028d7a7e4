/*
 * Handles clicks on the product details screen with one listener class, choosing the action from
 * the integer type given at construction. The actions are adding to the cart, dismissing the
 * screen, opening the special request dialog, and stepping the chosen quantity up or down. It
 * reads and writes the fragment's view model, binding and note directly, so the binding must be
 * alive when a click arrives. Add-to-cart checks hand scrolling to ProductDetailsScrollTask, and
 * the special request dialog returns its text through ProductDetailsNewCallback.
 */
package get.dukan.grocerydelivery.app.presentation.view.productDetailsNew

import android.view.View
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.presentation.util.ConsumerDialogBuilder
import get.dukan.grocerydelivery.app.presentation.view.productDetailsNew.adapter.ProductOptionGroupsAdapter

class ProductDetailsClickHandler(
    private val fragment: ProductDetailsNewFragment,
    // Selects which of the fragment's click actions this instance handles
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val navArgs = fragment.args
                // Without a loaded product the click does nothing.
                val product = fragment.viewModel.productEvent.value as Product? ?: return
                // A product that has variants but no chosen variant is not added. The variants
                // list is scrolled into view instead, posted so it runs after pending layout.
                if (!product.hasSelectedVariant() && product.hasVariants) {
                    fragment.binding.rvVariants.post(
                        ProductDetailsScrollTask(
                            fragment,
                            1
                        )
                    )
                    return
                }
                if (product.hasVariants || product.hasOptions) {
                    // Any required group without a valid selection blocks the add. For groups
                    // [optional, required-valid, required-invalid], the index is 2 and the list
                    // scrolls there.
                    val groups = (fragment.binding.rvOptionGroups.adapter as ProductOptionGroupsAdapter?)!!.optionGroups
                    val firstInvalidIndex =
                        groups.indexOfFirst { it.isRequired && !it.isValidSelection }
                    if (firstInvalidIndex != -1) {
                        fragment.binding.rvOptionGroups.post(Runnable {
                            fragment.binding.rvOptionGroups.smoothScrollToPosition(
                                firstInvalidIndex
                            )
                        })
                        return
                    }
                }
                // The grid position from the navigation arguments is stored on the product before
                // it goes to the cart.
                navArgs.let { args ->
                    product.rowIndex = args.rowIndex
                    product.columnIndex = args.columnIndex
                }
                fragment.viewModel.addProductToCart(product, fragment.note)
            }
            1 -> {
                fragment.dismiss()
                return
            }
            2 -> {
                // Both dialog types open the special request dialog prefilled with the current
                // note. The entered text comes back through the callback, which stores it as the
                // note.
                ConsumerDialogBuilder.buildSpecialRequestDialog(
                    fragment.requireContext(),
                    fragment.note,
                    ProductDetailsNewCallback(fragment, 3)
                )!!.show()
            }
            3 -> ConsumerDialogBuilder.buildSpecialRequestDialog(
                fragment.requireContext(),
                fragment.note,
                ProductDetailsNewCallback(fragment, 4)
            )!!.show()
            4 -> {
                // The quantity is raised only when one is already set.
                val qty = fragment.viewModel.quantityLiveData.value
                qty?.let { fragment.viewModel.quantityLiveData.value = it + 1 }
            }
            else -> {
                // Decrementing never goes below 1: a quantity of 3 becomes 2, while 1 stays 1.
                val qty = fragment.viewModel.quantityLiveData.value
                if (qty != null && qty > 1) {
                    fragment.viewModel.quantityLiveData.value = qty - 1
                }
            }
        }
    }
}
