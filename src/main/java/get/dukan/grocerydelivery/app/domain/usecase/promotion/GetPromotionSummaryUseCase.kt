package get.dukan.grocerydelivery.app.domain.usecase.promotion

import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary
import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository
import get.dukan.grocerydelivery.app.domain.repository.store.StoreRepository
import javax.inject.Inject

/**
 * Promotion values are copied onto whatever cart is saved; its storeId is not compared with
 * storeId.
 */
class GetPromotionSummaryUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository,
    private val storeRepository: StoreRepository
) {
    /**
     * Fetch the promotion summary for a store and store its minimum order amount and banner
     * label on the saved cart, if one exists.
     */
    suspend fun getPromotionSummary(storeId: String): PromotionSummary {
        // The summary is returned even with no saved cart. If the fetch throws, the cart is left
        // untouched.
        return promotionRepository.getPromotionSummary(storeId).also { summary ->
            storeRepository.getCart()?.let { cart ->
                storeRepository.saveCart(
                    cart.setPromotionData(
                        summary.promotionMinOrderAmount,
                        summary.promotionBannerLabel
                    )
                )
            }
        }
    }
}
