/*
 * Gson deserializer for an order-help topic. It produces an OrderHelpContentDto holding the
 * topic's id, name, slug, content type and a content payload whose class depends on that type. The
 * content_type string goes through OrderHelpContentType.fromValue, and the resulting enum selects
 * the DTO class used for the nested content object. Unlike the button deserializer, it also
 * handles COMPENSATION_REQUEST. Other types give null content.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.serializer

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CompensationRequestContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.CustomerSupportDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.InfoContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.MultiInfoContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.OrderHelpContentTypeDto
import get.dukan.grocerydelivery.app.data.dto.orderHelp.TimelineContentDto
import java.lang.reflect.Type

class OrderHelpContentDeserializer : JsonDeserializer<OrderHelpContentDto?> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OrderHelpContentDto {
        val jsonObject = json.asJsonObject
        // All four scalar fields are read directly, so a missing key stops the whole
        // deserialization instead of producing null.
        val contentType = jsonObject["content_type"].asString
        // Gson converts a string primitive here too, so "12" becomes 12.
        val id = jsonObject["id"].asInt
        val name = jsonObject["name"].asString
        val slug = jsonObject["slug"].asString
        val orderHelpContentTypeEnum = OrderHelpContentType.fromValue(contentType)
        // The content branch is chosen by the enum, not the raw string, so values that fromValue
        // does not recognise fall to the null case.
        val content: OrderHelpContentTypeDto? = when (orderHelpContentTypeEnum) {
            OrderHelpContentType.CUSTOMER_SUPPORT ->
                context.deserialize(jsonObject["content"], CustomerSupportDto::class.java)
            OrderHelpContentType.COMPENSATION_REQUEST ->
                context.deserialize(jsonObject["content"], CompensationRequestContentDto::class.java)
            OrderHelpContentType.INFO_CONTENT ->
                context.deserialize(jsonObject["content"], InfoContentDto::class.java)
            OrderHelpContentType.MULTI_INFO_CONTENT ->
                context.deserialize(jsonObject["content"], MultiInfoContentDto::class.java)
            OrderHelpContentType.TIMELINE_CONTENT ->
                context.deserialize(jsonObject["content"], TimelineContentDto::class.java)
            else ->
                null
        }
        // Named arguments keep the raw contentType string beside the parsed content.
        return OrderHelpContentDto(
            id = id,
            name = name,
            contentType = contentType,
            slug = slug,
            content = content
        )
    }
}
