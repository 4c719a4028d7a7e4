/*
 * Gson deserializer that turns one home-screen section into a HomeContentDto. It reads the
 * section's "type" string and matches it against HomeContentComponent values, falling back to
 * UNKNOWN. The matched enum then picks the DTO class that the nested "content" object is parsed
 * into. Parsing is delegated to the Gson context, so adapters registered on the same Gson instance
 * still apply. Unrecognised types keep their raw string but get null content.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.serializer

import com.dallevik.core.enum_.HomeContentComponent
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.CoreBannerDto
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeContentDto
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeContentTypeDto
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.StoreDto
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.StoresCarouselDto
import java.lang.reflect.Type

class HomeContentDeserializer : JsonDeserializer<HomeContentDto?> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): HomeContentDto {
        val jsonObject = json.asJsonObject
        val type = jsonObject["type"].asString
        // A type string equal to HomeContentComponent.BRANDS.value selects BRANDS. Any string that
        // matches no value becomes UNKNOWN.
        val homeContentEnum = type?.let { typeValue ->
            HomeContentComponent.values().firstOrNull { it.value == typeValue }
        } ?: HomeContentComponent.UNKNOWN
        val content: HomeContentTypeDto? = when (homeContentEnum) {
            HomeContentComponent.STORES ->
                context.deserialize(jsonObject["content"], StoreDto::class.java)

            HomeContentComponent.MULTI_BANNER ->
                context.deserialize(jsonObject["content"], CoreBannerDto::class.java)

            // Brands and categories share the carousel content shape.
            HomeContentComponent.BRANDS,
            HomeContentComponent.CATEGORIES ->
                context.deserialize(jsonObject["content"], StoresCarouselDto::class.java)

            else ->
                null
        }
        // The raw type string is stored rather than the enum, so unknown types still reach the
        // DTO.
        return HomeContentDto(type, content)
    }
}
