/*
 * Declares no navigation actions; the type cannot be instantiated and its companion is empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.cancelOrder

class CancelOrderDialogFragmentDirections private constructor() {
    companion object
}
