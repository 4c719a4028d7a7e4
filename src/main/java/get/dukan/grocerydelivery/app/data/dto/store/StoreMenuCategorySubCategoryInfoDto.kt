/*
 * Id, name and optional icon of a sub-category, parsed by Gson; toStoreSubCategory copies only id
 * and name.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreMenuCategorySubCategoryInfoDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: String?
)
