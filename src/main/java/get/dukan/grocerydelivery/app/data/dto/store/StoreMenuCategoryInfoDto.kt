/*
 * Id, name and optional icon of a menu category, parsed by Gson and read by
 * StoreMenuCategoryDto.toStoreCategory.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreMenuCategoryInfoDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: String?
)
