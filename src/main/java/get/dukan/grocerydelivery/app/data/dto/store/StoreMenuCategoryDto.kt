/*
 * Menu category parsed by Gson that converts itself into a domain StoreCategory. It takes id, name
 * and icon from its info block and maps nested sub-categories and products. A missing sub-category
 * or product list becomes an empty list.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory

data class StoreMenuCategoryDto(
    @SerializedName("info")
    val info: StoreMenuCategoryInfoDto,

    @SerializedName("sub_categories")
    val storeSubCategories: List<StoreMenuSubCategoryDto>?,

    @SerializedName("products")
    val products: List<ProductDto>?,
){
    fun toStoreCategory() = StoreCategory(
        id = info.id,
        name = info.name,
        icon = info.icon,
        storeSubCategories = storeSubCategories?.map {
            it.toStoreSubCategory()
        } ?: listOf(),
        products = products?.map {
            // Each product is built with this category's id.
            it.toProduct(
                info.id
            )
        } ?: listOf()
    )
}
