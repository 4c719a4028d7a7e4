package get.dukan.grocerydelivery.app.domain.usecase.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import kotlinx.coroutines.flow.first
import get.dukan.grocerydelivery.app.domain.usecase.product.UpdateMaximumOrderQuantityUseCase

class GetStoreMenuUseCase(
    private val storeRepository: StoreRepository, private val updateMaximumOrderQuantityUseCase: UpdateMaximumOrderQuantityUseCase
){
    /**
     * Store and menu ids are sent as strings. The menu is returned as fetched, and only
     * the local order records get changed.
     */
    suspend fun fetchStoreMenu(storeId: Int, menuId: Int): StoreMenu {
        val menu = storeRepository.getStoreMenu(
            storeId = storeId.toString(),
            menuId = menuId.toString()
        )

        // first() takes one snapshot of the stored orders. It suspends until the flow emits once,
        // then stops collecting.
        val orders = storeRepository.fetchCart().first()
        if (orders.isNotEmpty()) {
            // Products that are already stored locally take over the menu's maximum order quantity
            menu.categories?.let { categories ->
                categories.forEach { category ->
                    category.products.forEach { product ->
                        if (orders.any { order -> order.productId == product.id }) {
                            // One write per product with a matching order, however many orders
                            // share its id.
                            updateMaximumOrderQuantityUseCase.repository.updateMaximumOrderQuantity(product.maximumOrderQuantity, product.id)
                        }
                    }
                }
            }
        }
        return menu
    }
}
