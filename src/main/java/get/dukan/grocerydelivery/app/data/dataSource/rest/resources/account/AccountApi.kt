/*
 * Retrofit declaration for fetching the customer account. It sends latitude, longitude and the
 * two-letter country code as query parameters and returns the raw Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account

import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AccountApi {

    @GET("customer/v1/account")
    suspend fun getAccount(
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("iso_two_code") isoTwoCode: String
    ): Response<LegoResponseDto>
}
