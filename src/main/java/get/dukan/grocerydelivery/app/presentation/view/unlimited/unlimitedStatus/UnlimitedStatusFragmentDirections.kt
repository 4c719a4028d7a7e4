/*
 * Declares no navigation actions, and its private constructor blocks creating instances.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.unlimitedStatus

class UnlimitedStatusFragmentDirections private constructor() {
  companion object
}
