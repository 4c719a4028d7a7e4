/*
 * Category and sub-category IDs kept as strings; Gson leaves either null when absent.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductCategoryDto(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("sub_category_id") val subCategoryId: String?
)
