/*
 * Gson fills this class from a store's JSON; the two delivery mode descriptions are nullable,
 * while the id, name and minimum order amount are not.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreInfoDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("order_min_amount")
    val minOrder: Double,
    @SerializedName("delivery_mode_description")
    val deliveryModeDescription: String?,
    @SerializedName("delivery_mode_description_detailed")
    val deliveryModeDescriptionDetailed: String?
)
