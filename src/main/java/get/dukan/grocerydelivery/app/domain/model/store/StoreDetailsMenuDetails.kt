/*
 * Immutable value holder for a store menu's minimum order, delivery time and mode texts, and two
 * display fee amounts.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreDetailsMenuDetails(
    val minimumOrderAmount: Double,
    val orderDeliveryTime: String,
    val deliveryMode: String,
    val deliveryModeDescription: String,
    val deliveryModeDescriptionDetailed: String,
    val displayFee: Double,
    val displayFeeWithoutBenefit: Double
)
