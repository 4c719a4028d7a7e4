/*
 * Turns one JSON item of a Lego screen into the matching subtype of LegoContentItemDto. It reads
 * the item's "type" string, looks it up among the LegoScreenComponents values and hands the whole
 * object back to Gson's context as the concrete DTO class. An item whose type maps to a component
 * without a branch comes back as null instead of failing. The class keeps no state, so one
 * instance can serve any number of items. It only acts when Gson has been given it for
 * LegoContentItemDto.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.deserializer

import com.dallevik.core.enum_.LegoScreenComponents
import com.dallevik.core.enum_.LegoScreenComponents.*
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

import get.dukan.grocerydelivery.app.data.dto.lego.BannerCarouselDto
import get.dukan.grocerydelivery.app.data.dto.lego.BannerDto
import get.dukan.grocerydelivery.app.data.dto.lego.BillboardBannerDto
import get.dukan.grocerydelivery.app.data.dto.lego.GenericVendorSwimlaneDto
import get.dukan.grocerydelivery.app.data.dto.lego.HeroVendorSwimlaneDto
import get.dukan.grocerydelivery.app.data.dto.lego.LegoContentItemDto
import get.dukan.grocerydelivery.app.data.dto.lego.MatrixVendorSwimlaneDto
import get.dukan.grocerydelivery.app.data.dto.lego.MyAccountCariPrizedDto
import get.dukan.grocerydelivery.app.data.dto.lego.MyAccountCariUnlimitedDto
import get.dukan.grocerydelivery.app.data.dto.lego.MyAccountGenericEntryDto
import get.dukan.grocerydelivery.app.data.dto.lego.MyFavouritesSwimlaneDto
import get.dukan.grocerydelivery.app.data.dto.lego.MyOrdersSwimlaneDto
import get.dukan.grocerydelivery.app.data.dto.lego.ProfileSectionDto
import get.dukan.grocerydelivery.app.data.dto.lego.TrackableOrdersDto
import get.dukan.grocerydelivery.app.data.dto.lego.VendorDto
import get.dukan.grocerydelivery.app.data.dto.lego.VendorNotFoundBannerDto
import get.dukan.grocerydelivery.app.data.dto.lego.VerticalsListDto
import get.dukan.grocerydelivery.app.data.dto.lego.VerticalsMosaicDto
import get.dukan.grocerydelivery.app.data.dto.lego.WideVendorSwimlaneDto

/**
 * Implements Gson's JsonDeserializer, so Gson calls deserialize for each JSON value it has to map
 * to LegoContentItemDto.
 */
class LegoDeserializer : JsonDeserializer<LegoContentItemDto> {
    /**
     * The result is nullable because the else branch below yields null, and that null is what the
     * caller receives for the item.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): LegoContentItemDto? {

        // The item must be a JSON object with a string "type". If the element is not an object, or
        // the field is absent (get returns null) or JSON null, this line throws. It does not fall
        // through to UNKNOWN.
        val jsonElement = json.asJsonObject.get("type").asString

        // Scans every enum entry in declaration order and compares the wire string with each
        // entry's value. The comparison is exact, case-sensitive String equality, and the first
        // match wins. A string that matches no entry becomes UNKNOWN.
        val componentType = LegoScreenComponents.values()
            .find { it.value == jsonElement } ?: LegoScreenComponents.UNKNOWN

        // Each branch passes the unchanged JSON object back to Gson together with a concrete DTO
        // class. Every field of the item, including "type", is then read by that class's own
        // mapping.
        return when (componentType) {
            BILLBOARD_BANNER -> context.deserialize(json, BillboardBannerDto::class.java)
            
            VERTICALS_MOSAIC ->
                context.deserialize(json, VerticalsMosaicDto::class.java)

            TRACKABLE_ORDERS ->
                context.deserialize(json, TrackableOrdersDto::class.java)

            BANNER_CAROUSEL -> context.deserialize(json, BannerCarouselDto::class.java)

            BANNER -> context.deserialize(json, BannerDto::class.java)

            // Both entries of a pair parse into the same DTO. The variant is not passed on separately
            // and survives only in the "type" field of the JSON. The same holds for every paired
            // case below.
            VENDOR, PLATFORM_VENDOR ->
                context.deserialize(json, VendorDto::class.java)

            WIDE_VENDOR_SWIMLANE, GENERIC_WIDE_VENDOR_SWIMLANE ->
                context.deserialize(json, WideVendorSwimlaneDto::class.java)

            GENERIC_SWIMLANE, GENERIC_NORMAL_VENDOR_SWIMLANE ->
                context.deserialize(json, GenericVendorSwimlaneDto::class.java)

            HERO_VENDOR_SWIMLANE, GENERIC_HERO_VENDOR_SWIMLANE ->
                context.deserialize(json, HeroVendorSwimlaneDto::class.java)

            MATRIX_VENDOR_SWIMLANE, GENERIC_MATRIX_VENDOR_SWIMLANE ->
                context.deserialize(json, MatrixVendorSwimlaneDto::class.java)

            VENDOR_NOT_FOUND_BANNER, GENERIC_VENDOR_NOT_FOUND_BANNER ->
                context.deserialize(json, VendorNotFoundBannerDto::class.java)

            VERTICALS_LIST -> context.deserialize(json, VerticalsListDto::class.java)

            PROFILE_SECTION -> context.deserialize(json, ProfileSectionDto::class.java)

            MY_ORDERS_SWIMLANE -> context.deserialize(json, MyOrdersSwimlaneDto::class.java)

            MY_FAVOURITES_SWIMLANE -> context.deserialize(json, MyFavouritesSwimlaneDto::class.java)

            MY_ACCOUNT_CARI_PRIZE -> context.deserialize(json, MyAccountCariPrizedDto::class.java)

            MY_ACCOUNT_CARI_UNLIMITED -> context.deserialize(json, MyAccountCariUnlimitedDto::class.java)

            // UNKNOWN, and any enum entry without a branch here, reach the else below and produce
            // null. A component added to the enum is therefore only parsed once it also gets a
            // branch in this when.
            MY_ACCOUNT_GENERIC_ENTRY -> context.deserialize(json, MyAccountGenericEntryDto::class.java)
            
            else -> { null }
        }
    }
}
