/*
 * Reads an info block with an optional title, an optional dismiss button and a list of item lines,
 * and converts it together with its nested DTOs into the domain ItemLineInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfoButton

data class ItemLineInfoDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("dismiss_button")
    val dismissButton: ItemLineInfoButtonDto?,
    @SerializedName("content")
    val content: List<ItemLineDto>,
) {
    /**
     * A null button stays null; content is mapped in order through toItemLine, so an empty list
     * yields an empty list.
     */
    fun toItemLineInfo(): ItemLineInfo {
        return ItemLineInfo(
            title = title,
            dismissButton = dismissButton?.toItemLineInfoButton(),
            content = content.map { it.toItemLine() },
        )
    }
}
