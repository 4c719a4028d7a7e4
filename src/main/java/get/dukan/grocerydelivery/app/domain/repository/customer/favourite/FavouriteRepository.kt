package get.dukan.grocerydelivery.app.domain.repository.customer.favourite

interface FavouriteRepository {
    /**
     * Both ids are nullable here, while add and remove need a non-null id.
     */
    suspend fun toggleFavourite(storeId: Int?, productId: Int?): Any?
    suspend fun addFavourite(id: Int): Any?
    suspend fun removeFavourite(id: Int): Any?
}
