/*
 * Holds a Gson-parsed store category with optional sub-categories and products, and converts it
 * into the domain StoreCategory model.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreCategory

data class StoreCategoryDto(
    @SerializedName("info")
    val info: StoreCategoryInfoDto,
    @SerializedName("sub_categories")
    val storeSubCategories: List<StoreSubCategoryDto>?,
    @SerializedName("products")
    val products: List<ProductDto>?
) {
    /**
     * Null sub-category or product lists become empty lists, and every product gets this
     * category's id, so info.id "c1" yields products with categoryId "c1".
     */
    fun toStoreCategory(): StoreCategory = StoreCategory(
        id = info.id,
        name = info.name,
        icon = info.icon,
        storeSubCategories = storeSubCategories?.map { it.toStoreSubCategory() } ?: listOf(),
        products = products?.map { it.toProduct(categoryId = info.id) } ?: listOf()
    )
}
