/*
 * Cannot be instantiated and offers no navigation actions out of the opening-hours dialog.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule

class StoreOpeningHoursDialogFragmentDirections private constructor() {
  companion object
}
