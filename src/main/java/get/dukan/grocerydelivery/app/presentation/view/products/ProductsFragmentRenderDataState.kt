/*
 * After a 500 ms wait, this switches to the main thread. It then posts a scroll to the subcategory
 * given in the arguments, if there is one, and sends navigation to that product's details screen
 * through the view model's navigation LiveData, if a product id is given.
 */
package get.dukan.grocerydelivery.app.presentation.view.products

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * After a short delay, scrolls to the requested subcategory and opens the requested product, if any.
 */
suspend fun ProductsFragment.renderDataState() {
    delay(500)
    // LiveData.setValue and view access both require the main thread.
    withContext(Dispatchers.Main) {
        val focusedSubCategoryId = args.subCategoryId
        val productItemId = args.productId
        val moduleId = args.menuId
        // Set before any scrolling or navigation, even when neither id is present.
        viewModel.hasPendingCartUpdate = true
        focusedSubCategoryId?.let {
            // post runs the scroll after the layout passes already queued on the subcategory list.
            binding.subCategoryRecyclerView.post(
                ScrollToSubCategoryRunnable(this@renderDataState, focusedSubCategoryId)
            )
        }
        productItemId?.let {
            val isStoreOpen = args.isNoOrdersAllowed
            val navigationEvent = viewModel.navigation
            val store = viewModel.store
            // The event goes through viewModel.navigation, which the fragment observes and
            // forwards to ProductsFragmentCallback with code 10.
            navigationEvent.setValue(
                ProductsFragmentDirections.actionStoreProductsFragmentToProductDetailsNewFragment(
                    it,
                    store,
                    isStoreOpen,
                    moduleId,
                    0,
                    0
                )
            )
        }
    }
}
