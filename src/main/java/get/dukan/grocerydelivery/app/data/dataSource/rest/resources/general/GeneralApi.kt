/*
 * Declares the Retrofit GET for support pages, where countryCode fills the country_iso_two_code
 * path segment and the reply is a PagingResponse of SupportPageDto inside the raw Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.general.SupportPageDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GeneralApi {

    /** Get Support Page Details **/
    @GET("customer/v1/support-pages/{country_iso_two_code}")
    suspend fun getSupportPages(@Path("country_iso_two_code") countryCode: String): Response<PagingResponse<SupportPageDto>>
}
