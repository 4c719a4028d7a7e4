/*
 * Declares suspending place lookups: a query search near an optional location and radius, and
 * details by id.
 */
package get.dukan.grocerydelivery.app.domain.interactor.google

interface GoogleInteractor {
    suspend fun searchNearbyPlaces(
        query: String,
        location: Pair<Double, Double>?,
        radius: Long?
    ): Any
    suspend fun fetchPlaceDetails(
        placeId: String
    ): Any

}
