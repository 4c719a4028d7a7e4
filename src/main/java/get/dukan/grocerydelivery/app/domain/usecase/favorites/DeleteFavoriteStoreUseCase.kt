/*
 * Makes favorite-store deletion callable like a function, forwarding the store id straight to the
 * repository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.favorites

import get.dukan.grocerydelivery.app.domain.repository.customer.favorite.FavoriteRepository

class DeleteFavoriteStoreUseCase(private val repository: FavoriteRepository) {
    suspend operator fun invoke(storeId: Int) = repository.deleteFavoriteStore(storeId)
}
