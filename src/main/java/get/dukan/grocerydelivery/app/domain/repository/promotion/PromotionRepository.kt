package get.dukan.grocerydelivery.app.domain.repository.promotion

import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion
import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary

interface PromotionRepository {
    suspend fun validatePromotion(promoCode: String, cartId: String): Promotion
    suspend fun getPromotionSummary(userId: String): PromotionSummary
    suspend fun getPromotions(promoCode: String): List<Promotion>
}
