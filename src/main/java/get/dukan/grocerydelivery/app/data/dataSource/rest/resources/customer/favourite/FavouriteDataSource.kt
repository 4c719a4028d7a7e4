package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite

import get.dukan.grocerydelivery.app.data.dto.customer.favourite.AddFavouriteStoreDto

interface FavouriteDataSource {
    /**
     * Every method returns Any, so callers must check the concrete result type.
     */
    suspend fun addFavouriteStore(dto: AddFavouriteStoreDto): Any

    suspend fun deleteFavouriteStore(storeId: Int): Any

    suspend fun getFavourites(page: Int?, perPage: Int?): Any
}
