package get.dukan.grocerydelivery.app.domain.usecase.promotion

import get.dukan.grocerydelivery.app.domain.repository.promotion.PromotionRepository
import javax.inject.Inject

/**
 * Built by injection; callers reach the repository through it.
 */
class GetPromotionsUseCase @Inject constructor(
    val repository: PromotionRepository
)
