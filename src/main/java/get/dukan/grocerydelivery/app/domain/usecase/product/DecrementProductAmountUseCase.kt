/*
 * Lowers a product's cart quantity by one and logs a remove-from-cart event, always returning
 * Success.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import kotlinx.coroutines.flow.first

class DecrementProductAmountUseCase(
    private val storeRepository: StoreRepository
) {

    suspend operator fun invoke(
        product: Product,
        cartStore: CartStore
    ): CartCrudOperationState {
        // `first()` takes only the current cart snapshot. The first row with this product id is
        // decremented, and if no row matches, nothing changes.
        storeRepository.fetchCart().first().firstOrNull { it.productId == product.id }?.let { storeRepository.decreaseQuantity(it.id) }
        // The event is logged even when no cart row matched.
        EventLogger.logRemoveFromCart(product, cartStore)
        return CartCrudOperationState.Success
    }
}
