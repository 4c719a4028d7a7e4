/*
 * Reads one checkout line made of a left and a right side, with an optional top border and border
 * style, and maps it to the domain ItemLine.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.BorderStyle
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineSide

data class ItemLineDto(
    @SerializedName("border_top")
    val hasBorderTop: Boolean?,
    @SerializedName("key")
    val key: String,
    @SerializedName("left")
    val left: ItemLineSideDto,
    @SerializedName("right")
    val right: ItemLineSideDto,
    @SerializedName("border_style")
    val borderStyle: String?,
    ) {
    /**
     * A missing border_top becomes false, border_style, possibly null, is resolved by
     * BorderStyle.fromValue, and both sides go through toPriceItemLineSide; key is copied
     * unchanged.
     */
    fun toItemLine(): ItemLine {
        return ItemLine(
            hasBorderTop = hasBorderTop ?: false,
            left = left.toPriceItemLineSide(),
            right = right.toPriceItemLineSide(),
            borderStyle = BorderStyle.fromValue(borderStyle),
            key = key,
        )
    }
}
