/*
 * Combines optional promotion info and an optional promotion code from one response into a
 * PromotionSummary.
 */
package get.dukan.grocerydelivery.app.data.dto.promotion

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.store.PromotionInfoDto
import get.dukan.grocerydelivery.app.domain.model.promotion.PromotionSummary

data class PromotionSummaryDto(
    @SerializedName("promotion") val promotion: PromotionInfoDto?,
    @SerializedName("promotion_code") val promotionCode: PromotionDto?,
) {
    /**
     * Without promotion, the description and banner label are null and the minimum order amount is
     * 0.0. A missing code gives a null promotion.
     */
    fun toPromotionSummary(): PromotionSummary = PromotionSummary(
        promotion?.description,
        promotion?.minimumOrderAmount ?: 0.0,
        promotion?.bannerLabel,
        promotionCode?.toPromotion()
    )
}
