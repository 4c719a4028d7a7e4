package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

/**
 * Gives callers the store repository, whose updateMaximumOrderQuantity writes a product's new
 * maximum order quantity into every cart row of that product.
 */
class UpdateMaximumOrderQuantityUseCase(val repository: StoreRepository) {
    val productRepository: StoreRepository get() = repository

    operator fun invoke(maximumOrderQuantity: Int, productId: String) =
        repository.updateMaximumOrderQuantity(maximumOrderQuantity, productId)
}
