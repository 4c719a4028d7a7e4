/*
 * Holds no navigation actions, and its constructor is private.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.simplemenu

class SimpleMenuFragmentDirections private constructor() {
    companion object
}
