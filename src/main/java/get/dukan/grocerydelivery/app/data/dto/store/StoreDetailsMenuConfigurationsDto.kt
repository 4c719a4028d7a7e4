package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenuConfigurations

/**
 * Raw data for transferring configurations of store details menu
 * @param canShowOpeningHours Can the opening hours view be shown in the menu
 * @param canShowDeliveryTime Can the delivery time view be shown in the menu
 */
data class StoreDetailsMenuConfigurationsDto(
    @SerializedName("can_show_opening_hours") val canShowOpeningHours: Boolean,
    @SerializedName("can_show_delivery_time") val canShowDeliveryTime: Boolean,
) {
    /**
     * Both flags are non-nullable Booleans copied straight across; they decide whether the menu
     * may show its opening-hours and delivery-time views.
     */
    fun toStoreDetailsMenuConfigurations() = StoreDetailsMenuConfigurations(
        canShowOpeningHours = canShowOpeningHours,
        canShowDeliveryTime = canShowDeliveryTime
    )
}
