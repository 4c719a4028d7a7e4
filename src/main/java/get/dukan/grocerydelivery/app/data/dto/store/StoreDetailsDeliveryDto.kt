/*
 * Holds the same delivery fields as StoreDeliveryDto, plus short and detailed texts describing the
 * delivery mode, all mapped by Gson from snake_case keys.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreDetailsDeliveryDto(
    @SerializedName("fee")
    val deliveryFee: Double?,
    @SerializedName("delivery_mode")
    val deliveryMode: String,
    @SerializedName("order_delivery_time")
    val deliveryTime: String,
    @SerializedName("delivery_mode_description")
    val deliveryModeDescription: String,
    @SerializedName("delivery_mode_description_detailed")
    val deliveryModeDescriptionDetailed: String
)
