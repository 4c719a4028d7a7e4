/*
 * Declares no navigation actions from this dialog, and it cannot be instantiated.
 */
package get.dukan.grocerydelivery.app.presentation.view.verticals

class SubVerticalsDialogFragmentDirections private constructor() {
    companion object
}
