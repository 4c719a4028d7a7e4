/*
 * Implements FavoriteDataSource by forwarding each call to PublicApiFunctions inside
 * safeApiResult, passing a label string for that call.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.favorite

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.customer.favorite.AddFavoriteStoreDto

class FavoriteDataSourceImpl(
    private val api: PublicApiFunctions
) : FavoriteDataSource {
    /**
     * The return type is inferred from safeApiResult and must match the interface's Result type to
     * compile as an override.
     */
    override suspend fun getFavorites(page: Int?, perPage: Int?) =
        safeApiResult({
            api.getFavorites(page, perPage)
        }, "getFavorites API")

    override suspend fun deleteFavoriteStore(storeId: Int) =
        safeApiResult({
            api.deleteFavoriteStore(storeId)
        }, "deleteFavoriteStore API")

    override suspend fun addFavoriteStore(dto: AddFavoriteStoreDto) =
        safeApiResult({
            api.addFavoriteStore(dto)
        }, "addFavoriteStore API")
}
