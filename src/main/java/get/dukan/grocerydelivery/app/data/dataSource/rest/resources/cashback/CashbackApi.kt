/*
 * Retrofit endpoint that fetches one vendor's redeemable cashback as a paged CashbackRedeemableDto
 * list. Its leading slash makes Retrofit resolve the path from the base URL's host root.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.cashback.CashbackRedeemableDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CashbackApi {
    @GET("/customer/v1/cashback/redeemable")
    suspend fun getCashbackRedeemable(
        @Query("vendor_id") vendorId: Int
    ): Response<PagingResponse<CashbackRedeemableDto>>
}
