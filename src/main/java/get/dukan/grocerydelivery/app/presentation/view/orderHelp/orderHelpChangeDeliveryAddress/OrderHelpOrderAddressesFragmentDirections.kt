/*
 * Empty holder for directions; the fragment defines no outgoing navigation actions.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress

class OrderHelpOrderAddressesFragmentDirections private constructor() {
    companion object
}
