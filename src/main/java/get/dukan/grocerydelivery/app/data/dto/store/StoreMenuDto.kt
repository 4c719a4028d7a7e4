/*
 * Root of a store menu, parsed by Gson and converted to a domain StoreMenu by mapping each
 * category through toStoreCategory; a missing category list stays null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreMenu

data class StoreMenuDto(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("categories")
    val storeCategories: List<StoreMenuCategoryDto>?,
){
    fun toStoreMenu() = StoreMenu(
        id = id.toString(),
        categories = storeCategories?.map {
            it.toStoreCategory()
        }
    )
}
