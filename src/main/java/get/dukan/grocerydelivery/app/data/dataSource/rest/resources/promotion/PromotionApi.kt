/*
 * Declares the Retrofit endpoints for store promotions: two GET calls keyed by a store id in the
 * path, and one POST that sends a validation request as the body. Each suspend method returns the
 * raw Retrofit Response, so reading the HTTP status and body is left to the caller.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dto.promotion.PromotionDto
import get.dukan.grocerydelivery.app.data.dto.promotion.PromotionSummaryDto
import get.dukan.grocerydelivery.app.data.dto.promotion.ValidatePromotionRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PromotionApi {
    @GET("customer/v1/promotions/{store_id}/active")
    suspend fun getPromotions(
        @Path("store_id") storeId: String,
    ): Response<PagingResponse<PromotionDto>>

    @GET("customer/v1/promotions/{store_id}/summary")
    suspend fun getPromotionSummary(
        @Path("store_id") storeId: String,
    ): Response<PromotionSummaryDto>

    @POST("customer/v1/promotions/validate")
    suspend fun validatePromotion(
        @Body body: ValidatePromotionRequestDto,
    ): Response<PromotionDto>
}
