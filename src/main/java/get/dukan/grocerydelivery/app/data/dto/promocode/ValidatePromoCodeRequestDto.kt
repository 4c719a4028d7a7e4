/*
 * Pairs a promo code with a store id, written under the JSON keys promo_code and store_id.
 */
package get.dukan.grocerydelivery.app.data.dto.promocode

import com.google.gson.annotations.SerializedName

data class ValidatePromoCodeRequestDto(
    @SerializedName("promo_code") val promoCode: String,
    @SerializedName("store_id") val storeId: String
)
