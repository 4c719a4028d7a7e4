/*
 * Holds a store's delivery fee, time text and mode fields, which Store reads through its delivery
 * getters.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

data class StoreDelivery(
    val fee: Double,
    val orderDeliveryTime: String,
    val deliveryMode: String,
    val deliveryModeDescription: String,
    val deliveryModeDescriptionDetailed: String
)
