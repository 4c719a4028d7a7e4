/*
 * Carries a store's delivery fee, delivery time text and delivery mode descriptions from JSON, and
 * copies them one-to-one into the domain StoreDelivery.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoreDelivery

/**
 * Every field is non-null, and orderDeliveryTime stays a plain string with no parsing into a time
 * value here.
 */
data class StoreDeliveryDto(
    @SerializedName("fee") val fee: Double,
    @SerializedName("order_delivery_time") val orderDeliveryTime: String,
    @SerializedName("delivery_mode") val deliveryMode: String,
    @SerializedName("delivery_mode_description") val deliveryModeDescription: String,
    @SerializedName("delivery_mode_description_detailed") val deliveryModeDescriptionDetailed: String,
) {
    /**
     * A pure field copy with no defaults or conversion, so renaming a JSON key only touches the
     * SerializedName annotations.
     */
    fun toStoreDelivery() = StoreDelivery(
        fee = fee,
        orderDeliveryTime = orderDeliveryTime,
        deliveryMode = deliveryMode,
        deliveryModeDescription = deliveryModeDescription,
        deliveryModeDescriptionDetailed = deliveryModeDescriptionDetailed
    )
}
