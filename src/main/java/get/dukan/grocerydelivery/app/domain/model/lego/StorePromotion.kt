/*
 * Promotion pairing banner text and its BannerLabelType with a description, a free-delivery flag
 * and a minimum order amount.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType

data class StorePromotion(
    val id: Int,
    val bannerLabel: String,
    val bannerLabelType: BannerLabelType,
    val description: String,
    val hasFreeDelivery: Boolean,
    val minimumOrderAmount: Double,
)
