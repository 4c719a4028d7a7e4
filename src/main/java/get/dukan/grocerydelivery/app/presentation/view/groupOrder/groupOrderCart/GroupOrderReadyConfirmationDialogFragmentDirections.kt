/*
 * Declares no navigation actions. The private constructor blocks instances, and the companion is
 * empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.groupOrder.groupOrderCart

class GroupOrderReadyConfirmationDialogFragmentDirections private constructor() {
    companion object {
    }
}
