package get.dukan.grocerydelivery.app.domain.usecase.favourites

import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository

class GetMyFavouriteStoresUseCase(
    private val favouriteRepository: FavouriteRepository
) {

}
