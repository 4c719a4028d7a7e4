/*
 * Holds a delivery fee and delivery-time text, and the time stays an unparsed string.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStoreDeliveryDto(
    @SerializedName("fee") val fee: Double,
    @SerializedName("order_delivery_time") val orderDeliveryTime: String
)
