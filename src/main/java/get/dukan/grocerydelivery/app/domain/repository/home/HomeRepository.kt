package get.dukan.grocerydelivery.app.domain.repository.home

interface HomeRepository {
    /**
     * Every argument is nullable, so callers may pass null for any of them.
     */
    suspend fun fetchHomeStores(lat: Double?, lng: Double?, page: Int?, city: String?): Any?
}
