/*
 * Puts the favourite-store calls behind suspend functions that return Result, so callers never
 * handle Retrofit Response objects.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.customer.favourite.FavouriteStoreDto

import get.dukan.grocerydelivery.app.data.dto.customer.favourite.AddFavouriteStoreDto

interface FavouriteDataSource {
    /**
     * The Result payload is Void? because adding and deleting return no body.
     */
    suspend fun addFavouriteStore(dto: AddFavouriteStoreDto): Result<Void?>

    suspend fun deleteFavouriteStore(storeId: Int): Result<Void?>

    suspend fun getFavourites(page: Int?, perPage: Int?): Result<PagingResponse<FavouriteStoreDto>?>
}
