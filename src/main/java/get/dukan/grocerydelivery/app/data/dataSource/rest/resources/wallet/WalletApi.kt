/*
 * Declares Retrofit GET endpoints for the customer wallet. Each suspend call returns the raw
 * Retrofit Response, so the HTTP status and error body are left for the caller to inspect.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.wallet.WalletDto
import get.dukan.grocerydelivery.app.data.dto.wallet.WalletHistoryDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WalletApi {

    /**
     * The caller drives paging through page and per_page, and the rows come back inside a
     * PagingResponse wrapper.
     */
    @GET("customer/v1/wallet/history")
    suspend fun getWalletHistory(
        @Query("iso_two_code") isoTwoCode: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<PagingResponse<WalletHistoryDto>>

    @GET("customer/v1/wallet")
    suspend fun getWallet(
        @Query("iso_two_code") isoTwoCode: String,
        @Query("platform") platform: String
    ): Response<WalletDto>

}
