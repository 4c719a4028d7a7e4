/*
 * Lists three delivery-detail states: restaurant delivery, out-of-area address, closed store.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.deliveryDetails

enum class DeliveryDetailsType {
    DELIVERY_BY_RESTAURANT,
    OUT_OF_DELIVERY_AREA,
    CLOSED_STORE,
}
