package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google

import get.dukan.grocerydelivery.app.data.dto.google.GeocodeResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Autocomplete builds its location text from Double.toString, which ignores the locale and keeps
 * full precision. Reverse geocoding writes the coordinates as plain decimals through BigDecimal.
 */
class GoogleDataSourceImpl (
    private val publicApi: PublicApiFunctions
) : GoogleDataSource {

    /** Get Places Detail **/
    override suspend fun getPlaceDetails(placeId: String) = safeApiResult(call = { publicApi.getPlaceDetails(placeId) },
        place = "getPlaceDetails API")

    /** Search Places Auto Complete **/
    override suspend fun searchPlacesAutoComplete(placeQuery: String, location: Pair<Double?, Double?>?) = safeApiResult(call = { publicApi.searchPlacesAutoComplete(placeQuery, "${location?.first},${location?.second}") },
        place = "searchPlacesAutoComplete API")

    /** Get Address From Lat Lng  **/
    override suspend fun getReverseGeocoding(lat: Double, lng: Double): Result<GeocodeResponseDto?> {
        // toPlainString always gives "." as the decimal mark and no exponent, so the only comma in
        // the text is the one between lat and lng. All fraction digits of the coordinate are kept.
        val latText = BigDecimal.valueOf(lat).toPlainString()
        val lngText = BigDecimal.valueOf(lng).toPlainString()
        // For example, lat 24.860735 and lng 67.00114 are sent as "24.860735,67.00114".
        return safeApiResult(call = {
            publicApi.getReverseGeocoding("$latText,$lngText") },
            place = "getReverseGeocoding API")
    }

}
