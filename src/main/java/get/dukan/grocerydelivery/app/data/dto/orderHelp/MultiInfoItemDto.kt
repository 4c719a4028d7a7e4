/*
 * Holds one item of a multi-info block (a header, a body text and a button) as read from JSON, and
 * maps it into the domain MultiInfoItem.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.MultiInfoItem

class MultiInfoItemDto(
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("button") val button: ButtonInfoDto
) : OrderHelpContentModelDto() {
    /**
     * The button is converted through its own mapper.
     */
    fun toMultiInfoItem(): MultiInfoItem = MultiInfoItem(
        header= header,
        body= body,
        button = button.toButtonInfo()
    )
}
