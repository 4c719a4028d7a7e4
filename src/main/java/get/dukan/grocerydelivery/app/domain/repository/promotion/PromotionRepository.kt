package get.dukan.grocerydelivery.app.domain.repository.promotion

interface PromotionRepository {
    suspend fun fetchPromotions(type: String): Any?
    suspend fun applyPromoCode(code: String, source: String): Any?
    suspend fun removePromoCode(promoId: String): Any?

}
