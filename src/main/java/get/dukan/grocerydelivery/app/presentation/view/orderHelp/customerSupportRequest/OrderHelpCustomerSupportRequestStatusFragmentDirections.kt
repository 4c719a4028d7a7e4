/*
 * Empty holder for navigation actions from the status screen; its companion object defines none.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

class OrderHelpCustomerSupportRequestStatusFragmentDirections {
    companion object
}
