/*
 * Wraps the Google data source's place details, autocomplete and reverse geocoding calls, turning
 * each Result into a domain response. All three follow one path: a non-success result rethrows its
 * exception, a null body throws EmptyBodyException, and a present body goes through its own
 * converter. Reverse geocoding adds one more check on its results list before mapping.
 */
package get.dukan.grocerydelivery.app.data.repository.google

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google.GoogleDataSource
import get.dukan.grocerydelivery.app.domain.repository.google.GoogleRepository

class GoogleRepositoryImpl(
    private val dataSource: GoogleDataSource
) : GoogleRepository {

    override suspend fun getPlaceDetails(
        place: String
    ) = dataSource.getPlaceDetails(
        placeId = place
    ).let { result ->
            if (result !is Result.Success) {
                throw (result as Result.Error).exception
            }
            val body = result.data ?: throw EmptyBodyException()
            body.toGooglePlaceDetailResponse()
        }

    // radius is accepted by the interface but not forwarded to the data source
    override suspend fun searchPlacesAutoComplete(
        input: String,
        location: Pair<Double?, Double?>?,
        radius: Long?
    ) = dataSource.searchPlacesAutoComplete(
        placeQuery = input,
        location = location
    ).let { result ->
            if (result !is Result.Success) {
                throw (result as Result.Error).exception
            }
            val body = result.data ?: throw EmptyBodyException()
            body.toGooglePlaceResponse()
        }

    override suspend fun getReverseGeocoding(
        latitude: Double,
        longitude: Double
    ) = dataSource.getReverseGeocoding(
        lat = latitude,
        lng = longitude
    ).let { result ->
        if (result !is Result.Success) {
            throw (result as Result.Error).exception
        }
        val body = result.data ?: throw EmptyBodyException()
        // Only an empty results list fails here; a null results list makes the comparison null ==
        // true, which is false, so it passes on to the converter.
        if (body.results?.isEmpty() == true) {
            throw Exception("Geocoding result is empty")
        }
        body.toGeocodingResponse()
    }
}
