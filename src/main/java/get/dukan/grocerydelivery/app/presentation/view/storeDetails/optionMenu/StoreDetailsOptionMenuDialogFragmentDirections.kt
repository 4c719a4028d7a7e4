/*
 * Holds no navigation actions, and its constructor is private.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu

class StoreDetailsOptionMenuDialogFragmentDirections private constructor() {
    companion object
}
