/*
 * Declares no navigation actions leaving this fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

class OrderHelpCustomerSupportFragmentDirections private constructor() {
  public companion object {
  }
}
