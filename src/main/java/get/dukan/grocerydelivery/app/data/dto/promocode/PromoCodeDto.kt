/*
 * Carries a promo code parsed by Gson, where the code text and description may both be null, and
 * maps it unchanged into the domain PromoCode.
 */
package get.dukan.grocerydelivery.app.data.dto.promocode

import get.dukan.grocerydelivery.app.domain.model.promocode.PromoCode
import com.google.gson.annotations.SerializedName

data class PromoCodeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("promo_code")
    val promoCode: String?,
    @SerializedName("description")
    val description: String?,
) {
    fun toPromoCode(): PromoCode {
        return PromoCode(id, promoCode, description)
    }
}
