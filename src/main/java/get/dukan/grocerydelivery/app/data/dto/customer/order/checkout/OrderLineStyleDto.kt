/*
 * Turns the style names Gson reads from checkout price lines into the domain OrderLineStyle, with
 * each SerializedName string choosing the constant during parsing.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.OrderLineStyle

enum class OrderLineStyleDto(val value: String) {
    @SerializedName("bold")
    BOLD("bold"),
    @SerializedName("italic")
    ITALIC("italic"),
    @SerializedName("normal")
    NORMAL("normal");

    /**
     * The when covers every constant, so it compiles without an else branch.
     */
    fun toOrderLineStyle(): OrderLineStyle {
        return when (this) {
            BOLD -> OrderLineStyle.BOLD
            ITALIC -> OrderLineStyle.ITALIC
            NORMAL -> OrderLineStyle.NORMAL
        }
    }
}
