/*
 * Suspending pass-through that removes a store id from favourites via the repository and returns
 * its result.
 */
package get.dukan.grocerydelivery.app.domain.usecase.favourites

import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository

class DeleteFavouriteStoreUseCase(
    val favouriteRepository: FavouriteRepository
) {
    suspend fun deleteFavourite(storeId: Int) = favouriteRepository.deleteFavouriteStore(storeId)
}
