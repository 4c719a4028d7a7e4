/*
 * Empties the cart while cartLoadingEvent shows loading to the view, then hands the product back
 * to the view model's click handling, which adds it or opens its details.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import get.dukan.grocerydelivery.app.domain.model.store.Product

internal class ClearCartAndInsertProduct(
    private val viewModel: SimpleMenuViewModel,
    private val product: Product,
    private val shouldOpenDetails: Boolean
) {
    suspend fun run() {
        viewModel.cartLoadingEvent.value = true
        viewModel.clearCartUseCase.clearCart()
        viewModel.cartLoadingEvent.value = false
        // Runs only after clearCart has returned, so the product is added to an already emptied
        // cart.
        viewModel.onProductClick(product, shouldOpenDetails)
    }
}
