/*
 * Carries a favourite-stores swimlane parsed by Gson and converts it, together with its StoreDto
 * list, to LegoContentItem.MyFavouritesSwimlane.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.LegoContentItem

data class MyFavouritesSwimlaneDto(
    @SerializedName("type")
    override val type: String,
    @SerializedName("id")
    override val id: Int?,
    @SerializedName("purpose")
    override val purpose: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("data")
    val data: List<StoreDto>?
) : LegoContentItemDto() {

    /**
     * A null data list yields an empty mutable list. Otherwise each StoreDto goes through toStore
     * and then optFavouriteStore, keeping payload order.
     */
    fun toMyFavouritesSwimlane(): LegoContentItem.MyFavouritesSwimlane = LegoContentItem.MyFavouritesSwimlane(
        componentType = type,
        componentId = id,
        componentPurpose = purpose,
        title = title,
        stores = data?.map { it.toStore().optFavouriteStore() }.orEmpty().toMutableList()
    )
}
