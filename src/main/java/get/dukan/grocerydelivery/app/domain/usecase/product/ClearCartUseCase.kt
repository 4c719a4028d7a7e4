/*
 * Empties the whole cart by delegating to StoreRepository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

class ClearCartUseCase(
    private val storeRepository: StoreRepository
) {

    /**
     * Suspends until the repository has finished clearing.
     */
    suspend fun clearCart() {
        storeRepository.clearCart()
    }
}
