/*
 * Declares suspending promotion calls keyed by a String store id. They validate one promo code,
 * get a summary or list promotions.
 */
package get.dukan.grocerydelivery.app.domain.repository.promotion

import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary

interface PromotionRepository {
    suspend fun validatePromotion(promoCode: String, storeId: String): Promotion
    suspend fun getPromotionSummary(storeId: String): PromotionSummary
    suspend fun getPromotions(storeId: String): List<Promotion>
}
