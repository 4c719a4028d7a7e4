/*
 * Only a holder: it cannot be instantiated and its companion object is empty.
 */
package get.dukan.grocerydelivery.app.presentation.view.hallways

class HallwaysDialogFragmentDirections private constructor() {
  companion object
}
