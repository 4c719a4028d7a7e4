/*
 * Adapts the favorite-store data source to the domain repository. Each method calls the data
 * source once and rethrows the exception carried by a non-success Result. Otherwise it returns the
 * unwrapped payload. Adding and deleting pass the success payload through as a nullable Void,
 * while listing maps the response entries to domain favorite stores. No state is kept between
 * calls.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.favorite

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite.FavoriteDataSource
import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto
import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore
import get.dukan.grocerydelivery.app.domain.repository.customer.favorite.FavoriteRepository

class FavoriteRepositoryImpl constructor(
    private val favoriteDataSource: FavoriteDataSource
) : FavoriteRepository {
    override suspend fun addFavoriteStore(storeId: Int): Void? {
        val result = favoriteDataSource.addFavoriteStore(AddFavoriteStoreDto(storeId))
        // Any result that is not Success is cast to Result.Error, and its exception is thrown to
        // the caller.
        if (result !is Result.Success) {
            throw (result as Result.Error).exception
        }
        // After the check above, result is smart-cast to Success, so its data is read directly and
        // a null payload is returned as null.
        return result.data as Void?
    }

    override suspend fun getFavorites(page: Int?, size: Int?): List<FavoriteStore> {
        val result = favoriteDataSource.getFavorites(page, size)
        if (result !is Result.Success) {
            throw (result as Result.Error).exception
        }
        // A missing body throws EmptyBodyException. An empty data list still gives an empty list.
        val favoriteStoresDto = result.data ?: throw EmptyBodyException()
        // Each data entry becomes one FavoriteStore, keeping its order.
        return favoriteStoresDto.data.map { it.toFavoriteStore() }
    }

    override suspend fun deleteFavoriteStore(storeId: Int): Void? {
        val result = favoriteDataSource.deleteFavoriteStore(storeId)
        if (result !is Result.Success) {
            throw (result as Result.Error).exception
        }
        return result.data as Void?
    }
}
