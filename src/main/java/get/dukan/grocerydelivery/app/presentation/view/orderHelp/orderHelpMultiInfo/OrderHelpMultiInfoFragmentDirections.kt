/*
 * Empty holder of navigation actions; the private constructor prevents instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpMultiInfo

class OrderHelpMultiInfoFragmentDirections private constructor() {
    companion object {
    }
}
