/*
 * Gson-mapped "delivery" object holding a store's order delivery time string.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favourite

import com.google.gson.annotations.SerializedName

data class FavouriteStoreDeliveryDto(
    @SerializedName("order_delivery_time") val orderDeliveryTime: String
)
