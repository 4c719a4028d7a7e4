package get.dukan.grocerydelivery.app.data.dto.promocode

import k7.b_2

/**
 * Both fields are required Strings; storeId is a String here, unlike the Int store ids elsewhere.
 */
data class ValidatePromoCodeRequestDto(
    @b_2("promo_code") val promoCode: String,
    @b_2("store_id") val storeId: String
)
