/*
 * Lowers a product's cart amount for the view model's current store and passes the resulting state
 * to the view model's shared cart-result handler.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

import get.dukan.grocerydelivery.app.domain.model.store.Product

internal class DecrementProductAmount(
    private val viewModel: SimpleMenuViewModel,
    private val product: Product,
) {
    suspend fun run() {
        // currentStore is lateinit, so this throws if no store was set on the view model first.
        val productDecrementedState = viewModel.decrementProductAmountUseCase(
            product, viewModel.currentStore
        )
        viewModel.handleCartCrudOperationState(productDecrementedState)
    }
}
