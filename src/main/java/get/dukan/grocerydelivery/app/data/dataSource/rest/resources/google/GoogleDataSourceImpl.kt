package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google

import get.dukan.grocerydelivery.app.data.dto.google.GeocodeResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import java.text.NumberFormat
import java.util.Locale

/**
 * Autocomplete builds its location text from Double.toString, which ignores the locale and keeps
 * full precision. Reverse geocoding rounds the coordinates through NumberFormat instead.
 */
class GoogleDataSourceImpl (
    private val publicApi: PublicApiFunctions
) : GoogleDataSource {

    /** Get Places Detail **/
    override suspend fun getPlaceDetails(place_id: String) = safeApiResult(call = { publicApi.getPlaceDetails(place_id) },
        place = "getPlaceDetails API")

    /** Search Places Auto Complete **/
    override suspend fun searchPlacesAutoComplete(placeQuery: String, location: Pair<Double?, Double?>?) = safeApiResult(call = { publicApi.searchPlacesAutoComplete(placeQuery, "${location?.first},${location?.second}") },
        place = "searchPlacesAutoComplete API")

    /** Get Address From Lat Lng  **/
    override suspend fun getReverseGeocoding(lat: Double, lng: Double): Result<GeocodeResponseDto?> {
        // Locale.US always gives "." as the decimal mark, so the only comma in the text is the one
        // between lat and lng. A German locale would give "24,861". This format keeps at most 3
        // fraction digits, so 24.860735 becomes "24.861". Grouping cannot appear, because
        // coordinates stay below 1000.
        val latText = NumberFormat.getInstance(Locale.US).format(lat)
        val lngText = NumberFormat.getInstance(Locale.US).format(lng)
        // For example, lat 24.860735 and lng 67.00114 are sent as "24.861,67.001".
        return safeApiResult(call = {
            publicApi.getReverseGeocoding("$latText,$lngText") },
            place = "getReverseGeocoding API")
    }

}
