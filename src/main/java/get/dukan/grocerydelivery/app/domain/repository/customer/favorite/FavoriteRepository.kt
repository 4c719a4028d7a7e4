/*
 * Declares suspending calls that add, page through and delete favorite stores.
 */
package get.dukan.grocerydelivery.app.domain.repository.customer.favorite

import get.dukan.grocerydelivery.app.domain.model.customer.favorite.FavoriteStore

interface FavoriteRepository {
    /**
     * Void? can only be null, so the result carries no data and completion of the call is the only
     * signal.
     */
    suspend fun addFavoriteStore(storeId: Int): Void?
    suspend fun getFavorites(page: Int?, size: Int?): List<FavoriteStore>
    suspend fun deleteFavoriteStore(storeId: Int): Void?
}
