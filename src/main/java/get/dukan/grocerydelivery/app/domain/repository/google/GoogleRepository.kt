/*
 * Declares suspending place lookups: details for a place string, autocomplete search, and reverse
 * geocoding from a latitude and longitude.
 */
package get.dukan.grocerydelivery.app.domain.repository.google

import get.dukan.grocerydelivery.app.domain.model.google.GeocodeResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceDetailsResponse
import get.dukan.grocerydelivery.app.domain.model.google.GooglePlaceResponse

interface GoogleRepository {
    suspend fun getPlaceDetails(place: String): GooglePlaceDetailsResponse
    /**
     * location, each of its coordinates, and radius may all be null.
     */
    suspend fun searchPlacesAutoComplete(input: String, location: Pair<Double?, Double?>?, radius: Long?): GooglePlaceResponse
    suspend fun getReverseGeocoding(latitude: Double, longitude: Double): GeocodeResponse
}
