/*
 * Defines the promotion operations the rest of the app calls, each returning a Result wrapping a
 * payload that may be null.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.promotion.PromotionDto
import get.dukan.grocerydelivery.app.data.dto.promotion.PromotionSummaryDto

import get.dukan.grocerydelivery.app.data.dto.promotion.ValidatePromotionRequestDto

interface PromotionDataSource {
    suspend fun getPromotions(storeId:String): Result<PagingResponse<PromotionDto>?>
    suspend fun getPromotionSummary(storeId:String): Result<PromotionSummaryDto?>
    /**
     * Validation yields a single PromotionDto, the same type that getPromotions lists.
     */
    suspend fun validatePromotion(body: ValidatePromotionRequestDto): Result<PromotionDto?>
}
