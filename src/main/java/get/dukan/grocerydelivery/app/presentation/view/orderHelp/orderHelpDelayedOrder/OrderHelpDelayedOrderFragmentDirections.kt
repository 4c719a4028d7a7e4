/*
 * Holds no navigation actions, and the private constructor blocks instantiation.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

class OrderHelpDelayedOrderFragmentDirections private constructor() {
    companion object
}
