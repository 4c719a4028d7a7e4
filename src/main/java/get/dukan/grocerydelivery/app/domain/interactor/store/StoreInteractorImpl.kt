/*
 * Builds the store streams from StoreRepository. The product stream passes through unchanged, and
 * three streams share the same cart flow: one is mapped to a total price, one to a summed
 * quantity, and one is left as raw rows. The method names speak of stores, but the values are the
 * products and cart data mapped here.
 */
package get.dukan.grocerydelivery.app.domain.interactor.store

import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity

class StoreInteractorImpl(private val repository: StoreRepository) : StoreInteractor {

    override fun getStores(): Flow<Any> = repository.observeAllProducts()
    // The cart's total price: the discounted price times the quantity of every cart row.
    override fun getFavoriteStores(): Flow<Double> = repository.fetchCart().map { products -> products.sumOf { it.getTotalPriceAfterDiscount() } }
    override fun getCart(): CartStore? = repository.getCart()
    /**
     * Counts items, not rows: rows with quantities 2 and 3 give 5, and an empty cart gives 0.
     */
    override fun getStoreUpdates(): Flow<Int> = repository.fetchCart().map { products -> products.sumOf { it.quantity } }
    /**
     * Emits the cart rows exactly as the repository flow delivers them.
     */
    override fun getStoreSearchResults(): Flow<List<ProductEntity>> = repository.fetchCart()
}
