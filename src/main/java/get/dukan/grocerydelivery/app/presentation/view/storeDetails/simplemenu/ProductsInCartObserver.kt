/*
 * Keeps the menu's cart markers in line with the stored cart. For every emission of the store
 * interactor's result flow, it walks the categories last posted to productsInCartEvent and marks
 * each product as in the cart or not for the current store. It then hides the processing state and
 * reposts the same list. run() suspends inside collect for as long as the flow keeps emitting.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductsInCartObserver(
    private val viewModel: SimpleMenuViewModel
) {
    suspend fun run() {
        viewModel.storeInteractor.getStoreSearchResults().collect { result ->
            withContext(Dispatchers.Main) {
                val categories = viewModel.productsInCartEvent.value
                // Until categories have been posted once, emissions are ignored, and processing
                // stays visible.
                if (categories != null) {
                    // Sync each shown product with its entries in the cart of the current store
                    categories.forEach { storeCategory ->
                        storeCategory.products.forEach { product ->
                            val productInCart = result.filter {
                                // storeId is compared as text, so the store's id is converted with
                                // toString to match the cart entries.
                                it.productId == product.id && it.storeId == viewModel.currentStore.storeId.toString()
                            }
                            if (productInCart.isNotEmpty()) {
                                product.isAddedToCart = true
                                // Several cart entries can match one product. Their quantities are
                                // summed, so entries of 2 and 3 show 5, while the maximum comes
                                // from the first match.
                                product.cartQuantity = productInCart.sumOf { it.quantity }
                                productInCart.firstOrNull()?.let {
                                    product.maximumOrderQuantity = it.maximumOrderQuantity
                                }
                            } else {
                                // Without this reset, a product removed from the cart would keep
                                // its old marker and quantity.
                                product.isAddedToCart = false
                                product.cartQuantity = 0
                            }
                        }
                    }
                    viewModel.hideProcessing()
                    // Reposts the same list after it was changed in place, so observers redraw it.
                    viewModel.productsInCartEvent.value = categories
                }
            }
        }
    }
}
