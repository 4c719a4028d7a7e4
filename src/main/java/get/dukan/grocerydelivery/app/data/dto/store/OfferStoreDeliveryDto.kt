/*
 * Gson-mapped delivery details of an offer store: a numeric fee plus delivery-time text.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStoreDeliveryDto(
    @SerializedName("fee") val fee: Double,
    @SerializedName("order_delivery_time") val orderDeliveryTime: String
)
