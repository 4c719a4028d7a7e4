/*
 * Declares no navigation actions, and the private constructor blocks instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

class OrderHelpCancellationReasonFragmentDirections private constructor() {
    companion object {
    }
}
