/*
 * Reads a promotion from JSON through Gson, then turns it into the domain PromotionInfo model with
 * toPromotionInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.store.PromotionInfo

data class PromotionInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("banner_label") val bannerLabel: String,
    @SerializedName("description") val description: String,
    @SerializedName("has_free_delivery") val hasFreeDelivery: Boolean,
    @SerializedName("minimum_order_amount") val minimumOrderAmount: Double,
){
    /**
     * Copies each of the five fields by name, unchanged, so the domain model mirrors this DTO
     * exactly.
     */
    fun toPromotionInfo(): PromotionInfo {
        return PromotionInfo(
            id = id,
            bannerLabel = bannerLabel,
            description = description,
            hasFreeDelivery = hasFreeDelivery,
            minimumOrderAmount = minimumOrderAmount
        )
    }
}
