/*
 * Declares no navigation actions; the private constructor and empty companion give callers nothing
 * to build or call.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

class OrderHelpInfoFragmentDirections private constructor() {
    companion object
}
