/*
 * Gson deserializer for an order-help button. It builds a ButtonInfoDto from the button's text,
 * action and type, an optional timer and contact number, and a content payload whose class depends
 * on its type. The "content_type" string is mapped through OrderHelpContentType.fromValue, and the
 * resulting enum chooses the DTO class that the Gson context uses to parse "content". Four content
 * types are handled here. Any other value leaves content null, while the raw content type string
 * is still stored.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.serializer

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import get.dukan.grocerydelivery.app.data.dto.orderHelp.ButtonInfoDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.InfoContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.MultiInfoContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentTypeDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.TimelineContentDto
import java.lang.reflect.Type

class OrderHelpButtonItemContentDeserializer : JsonDeserializer<ButtonInfoDto> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ButtonInfoDto {
        val jsonObject = json.asJsonObject

        // These three keys must be present with primitive values, because they are read without a
        // safe call.
        val buttonText = jsonObject["button_text"].asString
        val buttonAction = jsonObject["button_action"].asString
        val buttonType = jsonObject["button_type"].asString
        // Timer and contact number use safe calls, so an absent key yields null instead of an
        // exception.
        val timer = jsonObject["timer"]?.asInt
        val contactNumber = jsonObject["contact_number"]?.asString
        val contentType = jsonObject["content_type"]?.asString
        // fromValue is given contentType even when it is null, and its result drives the branch
        // below.
        val orderHelpContentTypeEnum = OrderHelpContentType.fromValue(contentType)
        // Each branch delegates to the context so nested fields follow Gson's normal mapping for
        // that DTO.
        val content: OrderHelpContentTypeDto? = when (orderHelpContentTypeEnum) {
            OrderHelpContentType.CUSTOMER_SUPPORT ->
                context.deserialize(jsonObject["content"], CustomerSupportDto::class.java)
            OrderHelpContentType.INFO_CONTENT ->
                context.deserialize(jsonObject["content"], InfoContentDto::class.java)
            OrderHelpContentType.MULTI_INFO_CONTENT ->
                context.deserialize(jsonObject["content"], MultiInfoContentDto::class.java)
            OrderHelpContentType.TIMELINE_CONTENT ->
                context.deserialize(jsonObject["content"], TimelineContentDto::class.java)
            else ->
                null
        }
        // contentType is kept as the raw string, so callers still see values that the branch above
        // did not map.
        return ButtonInfoDto(
            buttonText = buttonText,
            buttonAction = buttonAction,
            buttonType = buttonType,
            timer = timer,
            contactNumber = contactNumber,
            content = content,
            contentType = contentType
        )
    }
}
