/*
 * Holds a store menu's delivery terms as Gson reads them from JSON keys such as min_order_amount
 * and display_fee, then copies each field into the domain StoreDetailsMenuDetails.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsMenuDetails

data class StoreDetailsMenuDetailsDto(
    @SerializedName("min_order_amount")
    val minimumOrderAmount: Double,
    @SerializedName("order_delivery_time")
    val orderDeliveryTime: String,
    @SerializedName("delivery_mode")
    val deliveryMode: String,
    @SerializedName("delivery_mode_description")
    val deliveryModeDescription: String,
    @SerializedName("delivery_mode_description_detailed")
    val deliveryModeDescriptionDetailed: String,
    @SerializedName("display_fee")
    val displayFee: Double,
    @SerializedName("display_fee_without_benefit")
    val displayFeeWithoutBenefit: Double
) {
    /**
     * The mapping does no conversion or checking: amounts, fees and the delivery time string pass
     * through exactly as received, so any formatting, rounding or currency handling must happen
     * after this call.
     */
    fun toStoreDetailsMenuDetails() = StoreDetailsMenuDetails(
        minimumOrderAmount = minimumOrderAmount,
        orderDeliveryTime = orderDeliveryTime,
        deliveryMode = deliveryMode,
        deliveryModeDescription = deliveryModeDescription,
        deliveryModeDescriptionDetailed = deliveryModeDescriptionDetailed,
        displayFee = displayFee,
        displayFeeWithoutBenefit = displayFeeWithoutBenefit
    )
}
