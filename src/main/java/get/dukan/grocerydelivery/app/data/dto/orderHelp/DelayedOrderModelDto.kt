/*
 * Gson-bound delayed order payload, an OrderHelpContentModelDto subtype, mapped to
 * DelayedOrderModel by converting its order info, its button and each option.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderModel

class DelayedOrderModelDto(
    @SerializedName("order_info")
    val orderInfo: OrderInfoDto,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("button")
    val button: ButtonInfoDto,
    @SerializedName("delayed_order_options")
    val options: List<DelayedOrderOptionDto>?
): OrderHelpContentModelDto() {
    /**
     * A missing options list becomes an empty list, and the options that are present keep their
     * order.
     */
    fun toDelayedOrder() = DelayedOrderModel(orderInfo.toOrderInfo(), header, body, button.toButtonInfo(), options?.map { it.toDelayedOrderOption() } ?: emptyList())
}
