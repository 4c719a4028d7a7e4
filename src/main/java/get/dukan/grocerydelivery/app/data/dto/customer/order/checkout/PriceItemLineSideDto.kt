/*
 * Describes one side of a price row, its text plus a color and style, as parsed by Gson and
 * converted to the domain PriceItemLineSide.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.PriceItemLineSide

data class PriceItemLineSideDto(
    @SerializedName("color")
    val color: OrderLineColorDto,
    @SerializedName("style")
    val style: OrderLineStyleDto,
    @SerializedName("value")
    val value: String
) {
    /**
     * Only the two enums are mapped, and the text value passes through unchanged.
     */
    fun toPriceItemLineSide() = PriceItemLineSide(
        color = color.toOrderLineColor(),
        style = style.toOrderLineStyle(),
        value = value
    )
}
