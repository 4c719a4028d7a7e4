/*
 * Defines the favourites calls the rest of the app uses, with each answer wrapped in the core
 * Result type rather than a raw Retrofit Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.favorite.FavoriteStoreDto

import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto

interface FavoriteDataSource {
    /**
     * The page is nullable inside Result, so a successful call may still carry no body.
     */
    suspend fun getFavorites(page: Int?, perPage: Int?): Result<PagingResponse<FavoriteStoreDto>?>
    suspend fun deleteFavoriteStore(storeId: Int): Result<Void?>
    suspend fun addFavoriteStore(dto: AddFavoriteStoreDto): Result<Void?>
}
