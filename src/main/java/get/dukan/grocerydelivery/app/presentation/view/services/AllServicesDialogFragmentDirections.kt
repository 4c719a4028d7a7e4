/*
 * Holds no navigation actions, and the private constructor prevents instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.services

class AllServicesDialogFragmentDirections private constructor() {
    companion object
}
