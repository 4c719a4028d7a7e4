/*
 * Declares the Retrofit endpoints for the unlimited subscription feature: reading plan info and
 * saved cards, validating a redeem code, and starting, updating, retrying payment for, cancelling
 * and reactivating a subscription. Every call is a suspend function returning a Retrofit Response,
 * so HTTP error statuses come back as values for the caller to inspect rather than as thrown
 * exceptions. Each subscription-changing call returns the same info DTO as getInfo, so a caller
 * can refresh its state from whichever one it made.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.unlimited

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancelSubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedCancellationReasonDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedInfoResponseDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRedeemCodeResponseDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedRetrySubscriptionRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSavedCardsResponseDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRedeemCodeRequestDto
import get.dukan.grocerydelivery.app.data.dto.unlimited.UnlimitedSubscriptionRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UnlimitedApi {

    @GET("customer/v1/cari-unlimited/info")
    suspend fun getInfo(): Response<UnlimitedInfoResponseDto>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL; paths without it are appended to the base URL instead.
     */
    @POST("/customer/v1/cari-unlimited/codes/validate")
    suspend fun validateRedeemCode(@Body body: UnlimitedSubscriptionRedeemCodeRequestDto):
            Response<UnlimitedRedeemCodeResponseDto>

    /**
     * Resolved from the host root like validateRedeemCode; the plan id goes in the query string,
     * e.g. planId 3 gives saved-cards?plan_id=3.
     */
    @GET("/customer/v1/cari-unlimited/saved-cards")
    suspend fun getSavedCards(
        @Query("plan_id") planId: Int
    ): Response<UnlimitedSavedCardsResponseDto>

    @POST("customer/v1/cari-unlimited/{id}/subscription/start")
    suspend fun startSubscription(
        @Path("id") id: Int,
        @Body body: UnlimitedSubscriptionRequestDto
    ): Response<UnlimitedInfoResponseDto>

    @PATCH("customer/v1/cari-unlimited/{id}/subscription/{subscription_code}")
    suspend fun updateSubscription(
        @Path("id") id: Int,
        @Path("subscription_code") subscriptionCode: String,
        @Body body: UnlimitedSubscriptionRequestDto
    ): Response<UnlimitedInfoResponseDto>

    @POST("customer/v1/cari-unlimited/{id}/subscription/{subscription_code}/retry-payment")
    suspend fun retrySubscriptionPayment(
        @Path("id") id: Int,
        @Path("subscription_code") subscriptionCode: String,
        @Body body: UnlimitedRetrySubscriptionRequestDto
    ): Response<UnlimitedInfoResponseDto>
    @POST("customer/v1/cari-unlimited/{id}/subscription/{subscription_code}/cancel")
    suspend fun cancelSubscription(
        @Path("id") id: Int,
        @Path("subscription_code") subscriptionCode: String,
        @Body body: UnlimitedCancelSubscriptionRequestDto
    ):  Response<UnlimitedInfoResponseDto>

    @GET("customer/v1/cari-unlimited/cancellation-reasons")
    suspend fun getCancellationReasons(): Response<PagingResponse<UnlimitedCancellationReasonDto>>

    /**
     * Unlike the other subscription calls, this PATCH sends no request body; only the id and
     * subscription code in the path identify what to reactivate.
     */
    @PATCH("customer/v1/cari-unlimited/{id}/subscription/{subscription_code}/reactivate")
    suspend fun reactivateSubscription( @Path("id") id: Int,
                                        @Path("subscription_code") subscriptionCode: String):
            Response<UnlimitedInfoResponseDto>

}
