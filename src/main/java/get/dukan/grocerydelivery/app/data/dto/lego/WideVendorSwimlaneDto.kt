/*
 * Turns a parsed wide vendor swimlane entry into its domain item. The shared type, id and purpose
 * pass through unchanged, and each store is converted.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class WideVendorSwimlaneDto(
    @SerializedName("type") override val type : String,
    @SerializedName("id") override val id : Int?,
    @SerializedName("purpose") override val purpose: String?,
    @SerializedName("title") val title : String?,
    @SerializedName("data") val stores : List<StoreDto>?
) : LegoContentItemDto() {
    fun toWideVendorSwimlane(): LegoContentItem.WideVendorSwimlane{
        return LegoContentItem.WideVendorSwimlane(
            type,
            id,
            purpose,
            title,
            stores?.map {
                // A missing data array yields an empty store list, so the domain item never holds
                // null stores.
                it.toStore()
            } ?: emptyList()
        )
    }
}
