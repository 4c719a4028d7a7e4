/*
 * Sub-category wrapper parsed by Gson; toStoreSubCategory builds a StoreSubCategory from its info
 * id and name.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory

data class StoreMenuSubCategoryDto(
    @SerializedName("info")
    val info: StoreMenuCategorySubCategoryInfoDto,
){
    fun toStoreSubCategory() = StoreSubCategory(
        id = info.id,
        name = info.name,
        products = arrayListOf(),
    )
}
