/*
 * Holds a hero vendor swimlane parsed by Gson, with a title, a background colour and a list of
 * stores. It converts itself into the domain HeroVendorSwimlane when toLegoContentItem dispatches
 * to it.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class HeroVendorSwimlaneDto(
    @SerializedName("type")
    override val type: String,

    @SerializedName("id")
    override val id: Int?,

    @SerializedName("purpose")
    override val purpose: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("background_color")
    val backgroundColor: String?,

    @SerializedName("data")
    val data: List<StoreDto>?
) : LegoContentItemDto() {
    /**
     * backgroundColor is passed on as the raw string from JSON. A null data array gives an empty
     * store list, so the domain item never holds a null list.
     */
    fun toHeroVendorSwimlane(): LegoContentItem.HeroVendorSwimlane {
        return LegoContentItem.HeroVendorSwimlane(
            componentType = type,
            componentId = id,
            componentPurpose = purpose,
            title = title,
            backgroundColor = backgroundColor,
            data = data?.map { it.toStore() } ?: emptyList()
        )
    }
}
