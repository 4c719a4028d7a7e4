package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google

/**
 * For autocomplete, the location pair and each of its coordinates may be null.
 */
interface GoogleDataSource {

    /** Get Searched Places Detail **/
    suspend fun getPlaceDetails(place_id: String): Any?

    /** Search Places Auto Complete **/
    suspend fun searchPlacesAutoComplete(placeQuery: String, location: Pair<Double?, Double?>?): Any?

    /** Get Address From Lat Lng  **/
    suspend fun getReverseGeocoding(lat: Double, lng: Double): Any?
}
