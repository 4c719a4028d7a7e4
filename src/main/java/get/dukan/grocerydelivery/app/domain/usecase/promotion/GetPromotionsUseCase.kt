package get.dukan.grocerydelivery.app.domain.usecase.promotion

import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository
import javax.inject.Inject

/**
 * Built by injection; the repository is private, so callers cannot reach it here.
 */
class GetPromotionsUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
)
