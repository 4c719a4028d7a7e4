/*
 * Holds a dismiss button's text as read from JSON and maps it to the domain ItemLineInfoButton.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfoButton

data class ItemLineInfoButtonDto(
    @SerializedName("text")
    val text: String?,
) {
    /**
     * A null text is passed on as null.
     */
    fun toItemLineInfoButton(): ItemLineInfoButton {
        return ItemLineInfoButton(text)
    }
}
