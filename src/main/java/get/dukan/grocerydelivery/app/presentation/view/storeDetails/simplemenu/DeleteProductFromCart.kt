/*
 * Removes a product from the current store's cart and passes the resulting state to the view
 * model's shared cart-result handler.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import get.dukan.grocerydelivery.app.domain.model.store.Product

internal class DeleteProductFromCart(
    private val viewModel: SimpleMenuViewModel,
    private val product: Product,
) {
    suspend fun run() {
        // Reads the lateinit currentStore, so a store must already be set.
        val productRemovedState = viewModel.deleteProductUseCase.deleteProduct(product, viewModel.currentStore)
        viewModel.handleCartCrudOperationState(productRemovedState)
    }
}
