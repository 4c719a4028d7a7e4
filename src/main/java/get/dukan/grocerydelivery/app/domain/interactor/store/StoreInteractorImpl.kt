package get.dukan.grocerydelivery.app.domain.interactor.store

import get.dukan.grocerydelivery.app.domain.model.store.CartStore
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository

import kotlinx.coroutines.flow.Flow

/**
 * Each member hands straight back what the repository returns. Nothing is cached or transformed
 * here.
 */
class StoreInteractorImpl(private val repository: StoreRepository) : StoreInteractor {

    override fun getStores(): Flow<Any> = repository.observeStores()
    override fun getFavoriteStores(): Flow<Any> = repository.observeCart()
    /**
     * This is a synchronous read, so later cart changes are not pushed to the caller.
     */
    override fun getCart(): CartStore = repository.getCart()
    override fun getStoreUpdates(): Flow<Any> = repository.observeFavourites()
    override fun getStoreSearchResults(): Flow<Any> = repository.observeOrders()
}
