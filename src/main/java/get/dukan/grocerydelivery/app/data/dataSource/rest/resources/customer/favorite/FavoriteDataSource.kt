package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite

import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto

interface FavoriteDataSource {
    suspend fun getFavorites(page: Int?, perPage: Int?): Any
    suspend fun deleteFavoriteStore(storeId: Int): Any
    suspend fun addFavoriteStore(dto: AddFavoriteStoreDto): Any
}
