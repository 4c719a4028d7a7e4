/*
 * Holds no navigation actions; this screen declares none of its own.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment

class CustomerSupportProductSelectionFragmentDirections private constructor() {
  companion object
}
