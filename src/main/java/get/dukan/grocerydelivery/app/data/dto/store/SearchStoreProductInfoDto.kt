/*
 * Holds a product's identity fields as Gson reads them from the snake_case "info" object, where
 * only image may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreProductInfoDto(
    @SerializedName("id") val id: String,
    @SerializedName("analytics_name") val analyticsName: String,
    @SerializedName("image") val image: String?,
    @SerializedName("name") val name: String,
    @SerializedName("menu_id") val menuId: Int
)
