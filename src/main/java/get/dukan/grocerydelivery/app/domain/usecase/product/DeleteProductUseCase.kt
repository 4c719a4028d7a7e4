/*
 * Removes one product from the stored cart and logs the removal. It then clears the whole cart
 * when no items remain. The delete must run before the count is read, so the count reflects the
 * cart after the removal.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.model.store.Product
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

class DeleteProductUseCase @Inject constructor(
	private val storeRepository: StoreRepository
) {
	suspend fun deleteProduct(product: Product, cartStore: CartStore): CartCrudOperationState {
		val productId = product.id

		storeRepository.deleteProduct(productId)

		EventLogger.logRemoveFromCart(product = product, store = cartStore)

		//clear cart in case no products are left
		val productsCount = storeRepository.fetchCart().firstOrNull()?.size
		// A null count means the cart flow finished without emitting; that case also leads to
		// clearing the cart.
		if (productsCount == null || productsCount == 0)
			storeRepository.clearCart()

		return CartCrudOperationState.Success
	}
}
