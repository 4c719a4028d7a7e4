/*
 * Declares the Retrofit GET request that fetches an external app's configuration, chosen by a code
 * in the URL path.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations

import get.dukan.grocerydelivery.app.data.dto.integrations.ExternalAppResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IntegrationsApi {

    /**
     * appCode fills the {code} path segment; flow is always sent, while addressId and bookingUId
     * are left out when null.
     */
    @GET("customer/v1/external-apps/{code}")
    suspend fun getExternalAppConfiguration(
        @Path("code") appCode: String,
        @Query("address_id") addressId: Int?,
        @Query("flow") flow: String,
        @Query("booking_uid") bookingUId: String?,
    ): Response<ExternalAppResponseDto>
}
