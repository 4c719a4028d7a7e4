/*
 * Gson maps reorder store delivery data, with a nullable fee and a delivery time kept as a string.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStoreDeliveryDto(
    @SerializedName("fee") val deliveryFee: Double?,
    @SerializedName("order_delivery_time") val orderDeliveryTime: String,
)
