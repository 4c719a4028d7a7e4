/*
 * Gson-mapped category id, name and nullable icon, which StoreCategoryDto copies into
 * StoreCategory.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreCategoryInfoDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String?
)
