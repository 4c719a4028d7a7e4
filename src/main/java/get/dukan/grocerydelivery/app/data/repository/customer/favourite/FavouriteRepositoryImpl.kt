/*
 * Backs the favourite-store repository with a REST data source, turning each Result into a value
 * or a thrown exception. Listing unwraps the body's data field and maps each entry to a domain
 * favourite store. Adding and removing return the success body as is.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.favourite

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite.FavouriteDataSource
import get.dukan.grocerydelivery.app.data.dto.customer.favourite.AddFavouriteStoreDto
import get.dukan.grocerydelivery.app.domain.repository.customer.favourite.FavouriteRepository

class FavouriteRepositoryImpl(
    private val dataSource: FavouriteDataSource,
): FavouriteRepository {
    override suspend fun getFavourites(
        pageIndex: Int?,
        pageSize: Int?
    ) = when(val responseResult = dataSource.getFavourites(pageIndex, pageSize)) {
        is Result.Success -> {
            val response = responseResult.data ?: throw EmptyBodyException()
            response.data.map { it.toFavouriteStore() }
        }
        is Result.Error -> throw responseResult.exception
    }

    override suspend fun addFavouriteStore(
        storeId: Int
    ): Void? {
        // Adding wraps the id in a request DTO. A null success body is returned as is here, while
        // getFavourites throws on one.
        return when(val responseResult = dataSource.addFavouriteStore(AddFavouriteStoreDto(storeId))) {
            is Result.Success -> responseResult.data
            is Result.Error -> throw responseResult.exception
        }
    }

    override suspend fun deleteFavouriteStore(
        storeId: Int
    ): Void? {
        // Deletion sends the bare id rather than a DTO.
        return when(val responseResult = dataSource.deleteFavouriteStore(storeId)) {
            is Result.Success -> responseResult.data
            is Result.Error -> throw responseResult.exception
        }
    }

}
