/*
 * Declares suspending calls to page through favourite stores and to add or remove one store by its
 * Int id.
 */
package get.dukan.grocerydelivery.app.domain.repository.customer.favourite

import get.dukan.grocerydelivery.app.domain.model.customer.favourite.FavouriteStore

interface FavouriteRepository {
    suspend fun getFavourites(pageIndex: Int?, pageSize: Int?): List<FavouriteStore>
    suspend fun addFavouriteStore(storeId: Int): Void?
    suspend fun deleteFavouriteStore(storeId: Int): Void?
}
