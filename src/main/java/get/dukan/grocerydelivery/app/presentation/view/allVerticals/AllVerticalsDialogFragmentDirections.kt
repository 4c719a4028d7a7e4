/*
 * Provides no navigation actions, and the private constructor allows no instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.allVerticals

class AllVerticalsDialogFragmentDirections private constructor() {
    companion object
}
