/*
 * Gson-parsed delivery terms of a store, converted one-to-one into the domain StoreDelivery
 * without any defaults.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StoreDelivery

data class StoreDeliveryDto(
    @SerializedName("fee") val fee: Double,
    @SerializedName("order_delivery_time") val orderDeliveryTime: String,
    @SerializedName("delivery_mode") val deliveryMode: String,
    @SerializedName("delivery_mode_description") val deliveryModeDescription: String,
    @SerializedName("delivery_mode_description_detailed") val deliveryModeDescriptionDetailed: String
) {
    /**
     * Arguments are positional and four of them are strings, so a reordered list would still
     * compile but put values in the wrong fields.
     */
    fun toStoreDelivery(): StoreDelivery {
        return StoreDelivery(
            fee,
            orderDeliveryTime,
            deliveryMode,
            deliveryModeDescription,
            deliveryModeDescriptionDetailed
        )
    }

}
