/*
 * Defines a directions holder whose companion object declares no navigation actions.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

class OrderHelpFragmentDirections {
    companion object {
    }
}
