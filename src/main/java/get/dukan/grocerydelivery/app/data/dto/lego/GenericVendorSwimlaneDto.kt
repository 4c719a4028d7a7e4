/*
 * Holds a generic vendor swimlane parsed by Gson, with a title, a portrait image and a list of
 * stores. It converts itself into the domain GenericVendorSwimlane when toLegoContentItem
 * dispatches to it.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class GenericVendorSwimlaneDto(
    @SerializedName("type")
    override val type: String,

    @SerializedName("id")
    override val id: Int?,

    @SerializedName("purpose")
    override val purpose: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("portrait")
    val portraitUrl: String?,

    @SerializedName("data")
    val data: List<StoreDto>?
) : LegoContentItemDto() {
    /**
     * Only the store list gets a default: a missing data array becomes an empty list. Each
     * StoreDto is converted with toStore in the same order, while title and portraitUrl may stay
     * null.
     */
    fun toGenericVendorSwimlane(): LegoContentItem.GenericVendorSwimlane {
        return LegoContentItem.GenericVendorSwimlane(
            componentType = type,
            componentId = id,
            componentPurpose = purpose,
            title = title,
            portraitUrl = portraitUrl,
            data = data?.map { it.toStore() } ?: emptyList()
        )
    }
}
