/*
 * Wraps the optional help content of an order response. A missing order_help_content becomes a
 * null content in OrderHelpContentInfo instead of reaching the mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentInfo

class OrderHelpContentInfoDto(
    @SerializedName("order_help_content") val orderHelpContent: OrderHelpContentDto?,
) {
    fun toOrderHelpInfoContent() = OrderHelpContentInfo(
        orderHelpContent = orderHelpContent?.toOrderHelpContent(),
    )
}
