package get.dukan.grocerydelivery.app.domain.repository.google

interface GoogleRepository {

    /**
     * Coordinates are separate Doubles here, but autocomplete takes them as one Pair with a
     * nullable radius.
     */
    suspend fun reverseGeocode(
        latitude: Double,
        longitude: Double
    ): Any?

    suspend fun fetchPlaceAutocomplete(
        input: String,
        location: Pair<Double, Double>,
        radius: Long?
    ): Any?

    suspend fun fetchPlaceDetails(
        placeId: String
    ): Any?
}
