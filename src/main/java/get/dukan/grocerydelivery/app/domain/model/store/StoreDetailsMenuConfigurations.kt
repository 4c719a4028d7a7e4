/*
 * Holds the two flags StoreDetailsMenu reads to decide whether opening hours and delivery time are
 * shown.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreDetailsMenuConfigurations(
    val canShowOpeningHours: Boolean,
    val canShowDeliveryTime: Boolean,
)
