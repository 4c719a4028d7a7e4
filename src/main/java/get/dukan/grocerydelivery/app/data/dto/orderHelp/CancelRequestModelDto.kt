/*
 * Maps the cancel-request help content to its domain model. The order info, every reason option
 * and the button go through their own mappers, while header, body and request type pass through
 * unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel

class CancelRequestModelDto(
    @SerializedName("order_info") val orderInfo: OrderInfoDto,
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("reason_options") val reasons: List<ReasonInfoDto>,
    @SerializedName("button") val button: ButtonInfoDto,
    @SerializedName("customer_support_request_type") val customerSupportRequestType: String
) : OrderHelpContentModelDto() {
    fun toCancelRequest(): CancelRequestModel {
        // Reasons keep their server order, since map preserves list order.
        return CancelRequestModel(
            orderInfo = orderInfo.toOrderInfo(),
            header = header,
            body = body,
            reasons = reasons.map { it.toReasonInfo() },
            button = button.toButtonInfo(),
            customerSupportRequestType = this.customerSupportRequestType
        )
    }
}
