/*
 * Turns the color names Gson reads from checkout price lines into the domain OrderLineColor, with
 * each SerializedName string choosing the constant during parsing.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.OrderLineColor

enum class OrderLineColorDto(val value: String) {
    @SerializedName("default")
    DEFAULT("default"),
    @SerializedName("grey")
    GREY("grey"),
    @SerializedName("red")
    RED("red");

    /**
     * One-to-one mapping with no else branch, so any new constant needs its own case here.
     */
    fun toOrderLineColor(): OrderLineColor {
        return when (this) {
            DEFAULT -> OrderLineColor.DEFAULT
            GREY -> OrderLineColor.GREY
            RED -> OrderLineColor.RED
        }
    }
}
