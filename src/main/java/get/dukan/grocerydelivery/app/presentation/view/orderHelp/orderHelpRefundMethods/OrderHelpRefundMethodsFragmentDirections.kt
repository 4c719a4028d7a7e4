/*
 * Provides no navigation actions. The private constructor prevents instances, leaving only the
 * empty companion.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

class OrderHelpRefundMethodsFragmentDirections private constructor() {

    companion object
}
