package get.dukan.grocerydelivery.app.presentation.view.groupOrder.guest

/**
 * Declares no navigation actions; the private constructor blocks creating instances.
 */
class JoinGroupOrderDialogFragmentDirections private constructor() {
    companion object {
    }
}
