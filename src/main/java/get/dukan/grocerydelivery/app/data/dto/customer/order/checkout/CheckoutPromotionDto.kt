/*
 * Holds a checkout promotion as Gson reads it from JSON and maps it into the domain promotion,
 * passing the note and both price strings through unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutBinSegmentPromotion

data class CheckoutPromotionDto(
    @SerializedName("note")
    val note: String,
    @SerializedName("price_without_promotion")
    val priceWithoutPromotion: String,
    @SerializedName("price_with_promotion")
    val priceWithPromotion: String,
    @SerializedName("summary")
    val summary: List<ItemLineDto>?
){
    /**
     * A missing summary becomes an empty list, so the domain object never gets null; each line
     * item goes through toItemLine.
     */
    fun toCheckoutBinSegmentPromotion() = CheckoutBinSegmentPromotion(
        note,
        priceWithoutPromotion,
        priceWithPromotion,
        summary?.map { it.toItemLine() } ?: emptyList()
    )
}
