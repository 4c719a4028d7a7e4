/*
 * Suspending pass-through that adds a store id to favourites via the repository and returns its
 * result.
 */
package get.dukan.grocerydelivery.app.domain.usecase.favourites

import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository

class AddFavouriteStoreUseCase(
    val favouriteRepository: FavouriteRepository
) {
    suspend fun addFavourite(storeId: Int) = favouriteRepository.addFavouriteStore(storeId)
}
