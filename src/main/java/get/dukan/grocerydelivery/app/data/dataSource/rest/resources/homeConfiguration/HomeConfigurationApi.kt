/*
 * Retrofit interface for the customer home configuration request; Retrofit generates its
 * implementation at runtime.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.homeConfiguration

import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeMainDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeConfigurationApi {

    /**
     * Country code and coordinates are sent as query strings, and the raw Response keeps the HTTP
     * status for callers.
     */
    @GET("v3/customer/home")
    suspend fun getHomeConfiguration(
        @Query("iso_two_code") isoTwoCode: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String
    ): Response<HomeMainDto>

}
