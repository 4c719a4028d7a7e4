/*
 * Delivery terms for a store: Store compares deliveryMode against "platform" to decide who
 * delivers, and exposes fee and delivery time directly.
 */
package get.dukan.grocerydelivery.app.domain.model.lego

data class StoreDelivery(
    val fee: Double,
    val orderDeliveryTime: String,
    val deliveryMode: String,
    val deliveryModeDescription: String,
    val deliveryModeDescriptionDetailed: String,
)
