package get.dukan.grocerydelivery.app.domain.usecase.product

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity
import get.dukan.grocerydelivery.app.domain.model.CartCrudOperationState
import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger

class DecrementProductItemAmountUseCase(
    private val storeRepository: StoreRepository
) {
    suspend operator fun invoke(
        productItem: ProductEntity,
        cartStore: CartStore,
        amount: Int
    ): CartCrudOperationState {
        // A quantity above maximumOrderQuantity is capped to that maximum. An equal or lower
        // quantity is lowered by one in the cart database. For example, quantity 7 with
        // maximum 5 writes 5.
        if (productItem.quantity > productItem.maximumOrderQuantity) {
            storeRepository.updateCartQuantity(
                quantity = productItem.maximumOrderQuantity,
                id = productItem.id
            )
        } else {
            storeRepository.decreaseQuantity(productItem.id)
        }
        // The caller's amount is used only for this event. Both branches end here with Success.
        EventLogger.logRemoveFromCartEntity(productItem, cartStore, amount)
        return CartCrudOperationState.Success
    }
}
