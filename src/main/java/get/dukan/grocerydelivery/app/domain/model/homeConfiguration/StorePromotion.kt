/*
 * Describes a store promotion: banner label and its type, description, free-delivery flag and
 * minimum order amount as a Double.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType

data class StorePromotion(
    val id: Int,
    val bannerLabel: String,
    val bannerLabelType: BannerLabelType,
    val description: String,
    val hasFreeDelivery: Boolean,
    val minimumOrderAmount: Double,
)
