package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite

import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto

/**
 * Each call returns Any, so callers must check the result's runtime type.
 */
interface FavoriteDataSource {
    suspend fun getFavorites(page: Int?, perPage: Int?): Any
    suspend fun deleteFavoriteStore(storeId: Int): Any
    suspend fun addFavoriteStore(dto: AddFavoriteStoreDto): Any
}
