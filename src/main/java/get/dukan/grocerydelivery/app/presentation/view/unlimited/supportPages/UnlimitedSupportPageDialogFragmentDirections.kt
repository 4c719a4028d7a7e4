/*
 * Declares no navigation actions, and its private constructor blocks creating instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.supportPages

class UnlimitedSupportPageDialogFragmentDirections private constructor() {
  companion object
}
