/*
 * Declares the Retrofit GETs for place details, place autocomplete and reverse geocoding under
 * customer/v1/locations. Each suspend method returns the raw Response of its DTO, and
 * GoogleDataSourceImpl builds the string arguments and wraps these calls in safeApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.google

import get.dukan.grocerydelivery.app.data.dto.google.GeocodeResponseDto
import get.dukan.grocerydelivery.app.data.dto.google.GooglePlaceDetailsResponseDto
import get.dukan.grocerydelivery.app.data.dto.google.GooglePlaceResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each argument is sent as the query parameter named in its annotation, and location and latlng
 * are single strings, so callers join the two coordinates themselves.
 */
interface GoogleApi {

    /** Get Places Detail **/
    @GET("customer/v1/locations/details")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
    ): Response<GooglePlaceDetailsResponseDto>

    /** Search Places Auto Complete **/
    @GET("customer/v1/locations/search")
    suspend fun searchPlacesAutoComplete(
        @Query("input") input: String,
        @Query("location") location: String,
    ): Response<GooglePlaceResponseDto>

    /** Get reverse geocoding details for a "lat,lng" pair **/
    @GET("customer/v1/locations/reverse-geocode")
    suspend fun getReverseGeocoding(
        @Query("latlng") latLng: String,
    ): Response<GeocodeResponseDto>

}
