/*
 * Holds one Gson-parsed row of the checkout price breakdown and converts it into the domain
 * PriceItem, handing each side to PriceItemLineSideDto for its own mapping.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.PriceItem

data class PriceItemDto(
    @SerializedName("border_top")
    val hasBorderTop: Boolean,
    @SerializedName("key")
    val key: String,
    @SerializedName("left")
    val left: PriceItemLineSideDto,
    @SerializedName("right")
    val right: PriceItemLineSideDto
) {
    /**
     * key and hasBorderTop are copied as they are.
     */
    fun toCheckoutResponseItem() = PriceItem(
        hasBorderTop = hasBorderTop,
        key = key,
        left = left.toPriceItemLineSide(),
        right = right.toPriceItemLineSide()
    )
}
