/*
 * Wraps a parsed sub-category info object and turns it into a domain StoreSubCategory.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreSubCategory

data class StoreSubCategoryDto(
    @SerializedName("info")
    val info: StoreCategorySubCategoryInfoDto
) {
    /**
     * Takes only id and name from info; the third argument starts as a new empty list.
     */
    fun toStoreSubCategory() = StoreSubCategory(info.id, info.name, arrayListOf())
}
