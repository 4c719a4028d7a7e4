/*
 * Suspending pass-through that fetches one page of favourite stores, forwarding page and pageSize
 * unchanged to the repository.
 */
package get.dukan.grocerydelivery.app.domain.usecase.favourites

import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository

class GetMyFavouriteStoresUseCase(
    val favouriteRepository: FavouriteRepository
) {
    suspend fun getFavourites(page: Int, pageSize: Int) = favouriteRepository.getFavourites(page, pageSize)
}
