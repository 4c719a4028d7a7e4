/*
 * Keeps order_delivery_time as a raw, unparsed string.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteStoreDeliveryDto(
    @SerializedName("order_delivery_time") val orderDeliveryTime: String
)
