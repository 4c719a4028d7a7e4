/*
 * Handles a pull to refresh by stopping the spinner at once, resetting the product count and
 * forcing a fresh API load for the current category and selected sub category.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProductsSwipeRefreshListener(
    val fragment: ProductsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding.productsSwipeRefreshLayout.isRefreshing = false

        val selectedSubCategoryId = fragment.viewModel.getSelectedSubCategoryId()

        fragment.viewModel.totalProductsCount.value = 0
        fragment.viewModel.getProducts(
            fragment.args.category.id,
            selectedSubCategoryId.orEmpty(),
            forceApiCall = true
        )

        // The logged sets are cleared so analytics can record the reloaded items again.
        fragment.loggedSubCategories.clear()
        fragment.loggedProducts.clear()
    }
}
