/*
 * Offers no navigation actions from the manual input screen: the constructor is private and the
 * companion is empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

class OrderHelpManualInputFragmentDirections private constructor() {
    companion object {

    }
}
