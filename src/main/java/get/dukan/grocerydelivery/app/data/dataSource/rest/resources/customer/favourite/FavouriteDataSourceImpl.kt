/*
 * Implements FavouriteDataSource by forwarding each call to PublicApiFunctions inside
 * safeApiResult. safeApiResult turns the raw response into the Result types that the interface
 * declares.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favourite

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.customer.favourite.AddFavouriteStoreDto

/**
 * The internal constructor means only code in this module can create the class.
 */
class FavouriteDataSourceImpl internal constructor(
    private val api: PublicApiFunctions,
) : FavouriteDataSource {
    /**
     * The string passed to safeApiResult names the call. The return type is inferred and must
     * still match the interface signature.
     */
    override suspend fun addFavouriteStore(dto: AddFavouriteStoreDto) =
        safeApiResult({ api.addFavouriteStore(dto) }, "addFavouriteStore API")

    override suspend fun deleteFavouriteStore(storeId: Int) =
        safeApiResult({ api.deleteFavouriteStore(storeId) }, "deleteFavouriteStore API")

    override suspend fun getFavourites(page: Int?, perPage: Int?) =
        safeApiResult({ api.getFavourites(page, perPage) }, "getFavourites API")
}
