/*
 * Holds promotion data: a banner label, a description, a free-delivery flag and a minimum order
 * amount.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class PromotionInfo(
    val id: Int,
    val bannerLabel: String,
    val description: String,
    val hasFreeDelivery: Boolean,
    val minimumOrderAmount: Double,
)
