/*
 * Gson maps a store's delivery JSON here, with snake_case keys renamed to Kotlin properties.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class StoreDeliveryDto(
    @SerializedName("fee")
    val deliveryFee: Double?,
    @SerializedName("delivery_mode")
    val deliveryMode: String,
    @SerializedName("order_delivery_time")
    val deliveryTime: String
)
