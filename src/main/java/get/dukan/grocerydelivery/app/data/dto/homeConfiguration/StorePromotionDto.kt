/*
 * Holds a store promotion as Gson reads it from JSON, each field bound to its snake_case key, and
 * turns it into the domain StorePromotion, where only the banner label type changes form.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StorePromotion
import get.dukan.grocerydelivery.app.domain.model.promotion.BannerLabelType

data class StorePromotionDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("banner_label")
    val bannerLabel: String,
    @SerializedName("banner_label_type")
    val bannerLabelType: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("has_free_delivery")
    val hasFreeDelivery: Boolean,
    @SerializedName("minimum_order_amount")
    val minimumOrderAmount: Double
) {
    /**
     * The raw label type string is resolved through BannerLabelType.getType; the other five fields
     * are copied across as they are.
     */
    fun toStorePromotion(): StorePromotion =
        StorePromotion(
            id = id,
            bannerLabel = bannerLabel,
            bannerLabelType = BannerLabelType.getType(bannerLabelType),
            description = description,
            hasFreeDelivery = hasFreeDelivery,
            minimumOrderAmount = minimumOrderAmount
        )
}
