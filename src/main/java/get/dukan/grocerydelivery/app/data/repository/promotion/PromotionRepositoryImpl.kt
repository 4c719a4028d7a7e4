/*
 * Adapts the promotion data source to domain models: each call forwards its arguments, then
 * unwraps the returned Result, mapping a successful body to Promotion, PromotionSummary or a
 * Promotion list and rethrowing the error's exception otherwise. A success with no body raises
 * EmptyBodyException, so callers get either a value or an exception, never null.
 */
package get.dukan.grocerydelivery.app.data.repository.promotion

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.promotion.PromotionDataSource
import get.dukan.grocerydelivery.app.data.dto.promotion.ValidatePromotionRequestDto
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary
import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository

class PromotionRepositoryImpl(private val dataSource: PromotionDataSource) : PromotionRepository {
    override suspend fun validatePromotion(promoCode: String, storeId: String): Promotion {
        // Promo code and store id travel together in one ValidatePromotionRequestDto rather than
        // as separate arguments.
        return when (val result = dataSource.validatePromotion(ValidatePromotionRequestDto(promoCode, storeId))) {
            is Result.Success -> result.data?.toPromotion() ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun getPromotionSummary(storeId: String): PromotionSummary {
        return when (val result = dataSource.getPromotionSummary(storeId)) {
            is Result.Success -> result.data?.toPromotionSummary() ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun getPromotions(storeId: String): List<Promotion> {
        // The list sits in a nested data field; a missing body or missing list throws
        // EmptyBodyException, while an empty list maps to an empty result.
        return when (val result = dataSource.getPromotions(storeId)) {
            is Result.Success -> result.data?.data?.map { it.toPromotion() } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }
}
