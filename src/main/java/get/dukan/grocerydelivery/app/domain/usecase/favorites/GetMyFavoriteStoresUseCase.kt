/*
 * Makes fetching favorite stores callable like a function, passing the nullable page and size to
 * the repository unchanged.
 */
package get.dukan.grocerydelivery.app.domain.usecase.favorites

import get.dukan.grocerydelivery.app.domain.repository.customer.favorite.FavoriteRepository

class GetMyFavoriteStoresUseCase(private val repository: FavoriteRepository) {
    suspend operator fun invoke(page: Int?, size: Int?) = repository.getFavorites(page, size)

}
