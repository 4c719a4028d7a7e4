/*
 * Plain value holder for a promotion's banner label, description, free-delivery flag and minimum
 * order amount.
 */
package get.dukan.grocerydelivery.app.domain.model.promotion

data class PromotionInfo(
    val bannerLabel: String,
    val bannerLabelType: BannerLabelType,
    val description: String,
    val hasFreeDelivery: Boolean,
    val minimumOrderAmount: Double
)
