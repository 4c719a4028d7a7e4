package get.dukan.grocerydelivery.app.data.dto.promocode

import get.dukan.grocerydelivery.app.domain.model.promocode.PromoCode
import k7.b_2

data class PromoCodeDto(
    @b_2("id")
    val id: Int,
    @b_2("promo_code")
    val promoCode: String?,
    @b_2("description")
    val description: String?,
) {
    /**
     * A null promo code or description is passed on as null, never defaulted.
     */
    fun toPromoCode(): PromoCode {
        return PromoCode(id, promoCode, description)
    }
}
