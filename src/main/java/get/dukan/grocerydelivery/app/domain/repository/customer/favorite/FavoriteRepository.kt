package get.dukan.grocerydelivery.app.domain.repository.customer.favorite

interface FavoriteRepository {
    /**
     * Results are typed Any?, so callers must cast what they get back.
     */
    suspend fun addFavoriteStore(id: Int): Any?
    suspend fun getMyFavoriteStores(page: Int?, size: Int?): Any?
    suspend fun deleteFavoriteStore(storeId: Int): Any?


}
