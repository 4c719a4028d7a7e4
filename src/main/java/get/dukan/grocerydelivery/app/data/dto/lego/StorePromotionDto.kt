/*
 * Holds a store promotion read by Gson from snake_case JSON keys and converts it into the domain
 * StorePromotion.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StorePromotion
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType

data class StorePromotionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("banner_label") val bannerLabel: String,
    @SerializedName("banner_label_type") val bannerLabelType: String,
    @SerializedName("description") val description: String,
    @SerializedName("has_free_delivery") val hasFreeDelivery: Boolean,
    @SerializedName("minimum_order_amount") val minimumOrderAmount: Double
) {
    /**
     * Copies every field unchanged except the label type, whose raw string goes through
     * BannerLabelType.getType to become the domain value.
     */
    fun toStorePromotion() = StorePromotion(
        id = id,
        bannerLabel = bannerLabel,
        bannerLabelType = BannerLabelType.getType(bannerLabelType),
        description = description,
        hasFreeDelivery = hasFreeDelivery,
        minimumOrderAmount = minimumOrderAmount
    )
}
