/*
 * Pairs promotion display text and a minimum order amount with the optional promotion itself.
 */
package get.dukan.grocerydelivery.app.domain.model.promotion

data class PromotionSummary(
    val promotionDescription: String?,
    val promotionMinOrderAmount: Double,
    val promotionBannerLabel: String?,
    val promotion: Promotion?
)
