/*
 * Contract for place lookups and geocoding that returns Results of nullable DTOs and takes
 * coordinates as numbers, so the implementation decides their text format.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.google.GeocodeResponseDto
import get.dukan.grocerydelivery.app.data.dto.google.GooglePlaceDetailsResponseDto
import get.dukan.grocerydelivery.app.data.dto.google.GooglePlaceResponseDto

/**
 * Autocomplete accepts a nullable pair with nullable members, while reverse geocoding needs both
 * coordinates as non-null Doubles.
 */
interface GoogleDataSource {

    /** Get Searched Places Detail **/
    suspend fun getPlaceDetails(placeId: String): Result<GooglePlaceDetailsResponseDto?>

    /** Search Places Auto Complete **/
    suspend fun searchPlacesAutoComplete(placeQuery: String, location: Pair<Double?, Double?>?): Result<GooglePlaceResponseDto?>

    /** Get Address From Lat Lng  **/
    suspend fun getReverseGeocoding(lat: Double, lng: Double): Result<GeocodeResponseDto?>
}
