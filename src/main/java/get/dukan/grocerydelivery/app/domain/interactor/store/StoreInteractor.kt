/*
 * Declares store-facing streams of products, cart totals, counts and rows, plus a one-shot cart
 * lookup that may return null.
 */
package get.dukan.grocerydelivery.app.domain.interactor.store

import get.dukan.grocerydelivery.app.data.dataSource.db.entity.ProductEntity

import get.dukan.grocerydelivery.app.domain.model.store.CartStore

import kotlinx.coroutines.flow.Flow

interface StoreInteractor {
    fun getStores(): Flow<Any>
    fun getFavoriteStores(): Flow<Double>
    fun getCart(): CartStore?
    fun getStoreUpdates(): Flow<Int>
    fun getStoreSearchResults(): Flow<List<ProductEntity>>
}
