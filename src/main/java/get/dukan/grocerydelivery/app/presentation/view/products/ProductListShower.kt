/*
 * Reveals the product list once its rows are in place by hiding the empty view and the shimmer
 * placeholder, scrolling to the top only on the first call after the binding flag is set.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import android.view.View

class ProductListShower(
    val fragment: ProductsFragment
) : () -> Unit {
    override operator fun invoke() {
        if (fragment.isBindingCreated) {
            fragment.binding.productsList.scrollToPosition(0)
            // Clearing the flag stops later list updates from jumping back to the top.
            fragment.isBindingCreated =  false
        }

        fragment.binding.emptyView.visibility = View.GONE
        fragment.binding.productsList.visibility = View.VISIBLE
        fragment.binding.shimmer.visibility = View.GONE
        fragment.binding.shimmer.stopShimmer()
    }
}
