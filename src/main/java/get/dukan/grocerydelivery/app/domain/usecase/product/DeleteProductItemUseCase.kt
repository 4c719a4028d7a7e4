/*
 * Deletes one cart row and logs its removal with the given amount. It then reads the cart once and
 * clears it if nothing remains.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import kotlinx.coroutines.flow.firstOrNull

class DeleteProductItemUseCase(
    private val storeRepository: StoreRepository
) {
    suspend operator fun invoke(
        productItem: ProductEntity,
        cartStore: CartStore,
        amount: Int
    ): CartCrudOperationState {
        storeRepository.deleteCartItem(productItem.id)
        EventLogger.logRemoveFromCartEntity(productItem, cartStore, amount)
        // Clear the cart once no items are left in it
        val remaining = storeRepository.fetchCart().firstOrNull()?.size
        // `remaining` is null when the flow finishes without emitting anything. That case is
        // handled like size 0, so both lead to clearCart.
        return if (remaining == 0 ||
            remaining == null
        ) {
            storeRepository.clearCart()
            CartCrudOperationState.Success
        } else {
            // This branch returns the same Success as the other one; only the clearCart call
            // differs.
            CartCrudOperationState.Success
        }
    }
}
