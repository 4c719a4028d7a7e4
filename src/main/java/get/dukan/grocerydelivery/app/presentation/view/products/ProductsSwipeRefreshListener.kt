package get.dukan.grocerydelivery.app.presentation.view.products

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ProductsSwipeRefreshListener(
    val fragment: ProductsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is dismissed at once and is not tied to the reload.
        fragment.binding.swipeRefresh.isRefreshing = false

        val selectedSubCategoryId = fragment.getViewModel().getSelectedSubCategoryId()

        // The count is reset before the reload. Clearing both logged sets lets every item be
        // logged again after the refresh.
        fragment.getViewModel().totalProductsCount.value = 0
        fragment.getViewModel().loadProducts(
            fragment.getArgs().store.id,
            selectedSubCategoryId
        )

        fragment.loggedSubCategories.clear()
        fragment.loggedProducts.clear()
    }
}
