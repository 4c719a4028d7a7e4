/*
 * Parses one order-help content item in two steps. First it reads the "content_type" code and
 * resolves it through OrderHelpContentType.fromCode. Then it lets Gson's context deserialize only
 * the nested "content" object, as the model class for that type. The raw code and the parsed
 * model, or null, are wrapped together in an OrderHelpContentDto. The wrapper is returned even
 * when no model is built. The model never sees the outer object, so fields outside "content" reach
 * the result only through the code string.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

import get.dukan.grocerydelivery.app.data.dto.orderHelp.CallCustomerSupportModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CancelRequestModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.ChangeDeliveryAddressModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportProductSelectionModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportRefundPaymentMethodSelectionModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportRequestStatusModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.DelayedOrderModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.InfoModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.InputDialogModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.MultiInfoModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentModelDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.TimelineContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.UploadFileDto

/**
 * Gson calls deserialize for each JSON value it has to map to OrderHelpContentDto.
 */
class OrderHelpContentDeserializer : JsonDeserializer<OrderHelpContentDto> {
    /**
     * The return type is non-null. An unrecognised type empties only the model and never drops the
     * whole item.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): OrderHelpContentDto {

        // This field is required. A missing or JSON-null "content_type", or an element that is not
        // a JSON object, makes this line throw before any model is parsed.
        val contentType = json.asJsonObject.get("content_type").asString

        // Whatever fromCode returns that has no branch here falls to else and gives a null model.
        // Each branch reads "content" from the object again, and if that field is absent, get
        // hands null to the context.
        val modelDto: OrderHelpContentModelDto? = when (OrderHelpContentType.fromCode(contentType)) {

            // For example, a code that resolves to CALL_CUSTOMER_SUPPORT yields
            // OrderHelpContentDto(code, model), where the model is a CallCustomerSupportModelDto
            // built from "content".
            OrderHelpContentType.CALL_CUSTOMER_SUPPORT ->
                context.deserialize(json.asJsonObject.get("content"), CallCustomerSupportModelDto::class.java)
            
            OrderHelpContentType.CANCEL_REQUEST ->
                context.deserialize(json.asJsonObject.get("content"), CancelRequestModelDto::class.java)

            OrderHelpContentType.CHANGE_DELIVERY_ADDRESS ->
                context.deserialize(json.asJsonObject.get("content"), ChangeDeliveryAddressModelDto::class.java)
            
            OrderHelpContentType.CUSTOMER_SUPPORT ->
                context.deserialize(json.asJsonObject.get("content"), CustomerSupportDto::class.java)
            
            OrderHelpContentType.CUSTOMER_SUPPORT_PRODUCT_SELECTION ->
                context.deserialize(json.asJsonObject.get("content"), CustomerSupportProductSelectionModelDto::class.java)
            
            OrderHelpContentType.CUSTOMER_SUPPORT_REFUND_SELECTION ->
                context.deserialize(json.asJsonObject.get("content"), CustomerSupportRefundPaymentMethodSelectionModelDto::class.java)
            
            OrderHelpContentType.CUSTOMER_SUPPORT_REQUEST_STATUS ->
                context.deserialize(json.asJsonObject.get("content"), CustomerSupportRequestStatusModelDto::class.java)
            
            OrderHelpContentType.INFO ->
                context.deserialize(json.asJsonObject.get("content"), InfoModelDto::class.java)
            
            OrderHelpContentType.INPUT_DIALOG ->
                context.deserialize(json.asJsonObject.get("content"), InputDialogModelDto::class.java)
            
            OrderHelpContentType.MULTI_INFO ->
                context.deserialize(json.asJsonObject.get("content"), MultiInfoModelDto::class.java)
            
            OrderHelpContentType.ORDER_DELAYED ->
                context.deserialize(json.asJsonObject.get("content"), DelayedOrderModelDto::class.java)

            OrderHelpContentType.TIMELINE ->
                context.deserialize(json.asJsonObject.get("content"), TimelineContentDto::class.java)

            // A newly added content type also needs a branch in this when. Without one, its
            // content is dropped and only the code string survives.
            OrderHelpContentType.FILE_UPLOAD ->
                context.deserialize(json.asJsonObject.get("content"), UploadFileDto::class.java)

            else -> null
        }
    // The original string is stored, not the resolved enum. Callers therefore see the exact code
    // that was sent, even when it mapped to no model.
    return OrderHelpContentDto(contentType, modelDto)
    }
}
