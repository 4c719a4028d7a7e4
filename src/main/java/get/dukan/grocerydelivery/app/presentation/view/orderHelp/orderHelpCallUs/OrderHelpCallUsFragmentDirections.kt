/*
 * Offers no navigation actions from the call-us screen, and it can't be instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

class OrderHelpCallUsFragmentDirections private constructor() {
    companion object
}
