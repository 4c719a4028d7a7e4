/*
 * Turns one help entry sent by the server into the domain OrderHelpContent. The content_type
 * string is resolved to an OrderHelpContentType. That type decides which OrderHelpContentModelDto
 * subclass the content field is cast to and which mapper converts it, so the server must send type
 * and content as a matching pair.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContent

class OrderHelpContentDto(
    @SerializedName("content_type") val type: String,
    @SerializedName("content") val content: OrderHelpContentModelDto?
) {
    /**
     * fromCode runs twice, once for the stored type and once for the branch choice, and both calls
     * get the same code.
     */
    fun toOrderHelpContent(): OrderHelpContent = OrderHelpContent(
        type = OrderHelpContentType.fromCode(type),
        content = when (OrderHelpContentType.fromCode(type)) {
            OrderHelpContentType.CUSTOMER_SUPPORT -> (content as CustomerSupportDto).toCustomerService()
            OrderHelpContentType.INFO -> (content as InfoModelDto).toInfo()
            OrderHelpContentType.INPUT_DIALOG -> (content as InputDialogModelDto).toInputDialog()
            OrderHelpContentType.TIMELINE -> (content as TimelineContentDto).toTimeline()
            OrderHelpContentType.CANCEL_REQUEST -> (content as CancelRequestModelDto).toCancelRequest()
            OrderHelpContentType.CUSTOMER_SUPPORT_PRODUCT_SELECTION -> (content as CustomerSupportProductSelectionModelDto).toCustomerSupportProductSelection()
            OrderHelpContentType.CUSTOMER_SUPPORT_REFUND_SELECTION -> (content as CustomerSupportRefundPaymentMethodSelectionModelDto).toCustomerSupportRefundSelection()
            OrderHelpContentType.CUSTOMER_SUPPORT_REQUEST_STATUS -> (content as CustomerSupportRequestStatusModelDto).toCustomerSupportRequestStatus()
            OrderHelpContentType.CHANGE_DELIVERY_ADDRESS -> (content as ChangeDeliveryAddressModelDto).toChangeDeliveryAddress()
            OrderHelpContentType.ORDER_DELAYED -> (content as DelayedOrderModelDto).toDelayedOrder()
            OrderHelpContentType.CALL_CUSTOMER_SUPPORT -> (content as CallCustomerSupportModelDto).toCallCustomerSupportModel()
            OrderHelpContentType.MULTI_INFO -> (content as MultiInfoModelDto).toMultiInfo()
            OrderHelpContentType.FILE_UPLOAD -> (content as UploadFileDto).toUploadFile()
            else -> NoContentModelDto.toNoContent()
        }
    )
}
