/*
 * Declares the Retrofit GET request for home data, which returns the raw HTTP Response wrapping a
 * LegoResponseDto.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home

import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    // get home details
    @GET("customer/v1/home")
    suspend fun getHome(
        @Query("iso_two_code") isoTwoCode: String?,
        @Query("lat") lat: String?,
        @Query("lng") lng: String?,
        @Query("address_id") addressId: Int?,
    ): Response<LegoResponseDto>
}
