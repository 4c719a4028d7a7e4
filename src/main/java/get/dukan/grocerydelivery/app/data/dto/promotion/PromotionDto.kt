/*
 * Holds a promotion code as parsed by Gson and converts it to the domain Promotion.
 */
package get.dukan.grocerydelivery.app.data.dto.promotion

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.promotion.Promotion

data class PromotionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val promoCode: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("bin_numbers") val binNumbers: List<String>?,
    @SerializedName("info_text") val infoText: String?,
    @SerializedName("usage_type") val usageType: String?,
) {
    /**
     * Passes the fields through in declaration order. A missing bin_numbers list becomes an empty
     * list, while the other nullable fields stay null.
     */
    fun toPromotion(): Promotion = Promotion(
        id,
        promoCode,
        title,
        description,
        binNumbers ?: emptyList(),
        infoText,
        usageType
    )
}
