/*
 * Declares the Retrofit GET request for hub details by vertical and location, which returns the
 * raw Response wrapping a LegoResponseDto.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub

import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface HubApi {
    // get hub details
    @GET("customer/v1/hub")
    suspend fun getHub(
        @Query("vertical_id") verticalId: Int,
        @Query("iso_two_code") isoTwoCode: String,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("address_id") addressId: Int?,
        @Query("hub_type") hubType: String?,
    ): Response<LegoResponseDto>
}
