/*
 * Lists the kinds of complex dialog, each built with a camel-case string key.
 */
package get.dukan.grocerydelivery.app.presentation.view.component

enum class ComplexDialogType(type: String) {
  DELIVERY_BY_RESTAURANT("deliveryByRestaurant"),
  OUT_OF_DELIVERY_AREA("outOfDeliveryArea"),
  PRE_ORDER_ONLY("preOrderOnly"),
  CLOSED_STORE("closedStore"),
  STORE_UNAVAILABLE("storeUnavailable"),
  MENU_CONFLICT_DIALOG("menuConflictDialog"),
}
