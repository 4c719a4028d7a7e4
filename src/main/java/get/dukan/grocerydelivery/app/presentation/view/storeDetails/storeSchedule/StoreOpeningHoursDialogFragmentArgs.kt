/*
 * Holds the opening-hours strings passed to the dialog and rebuilds them from a Bundle. It throws
 * IllegalArgumentException when the key is missing or maps to a null array.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.storeSchedule

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreOpeningHoursDialogFragmentArgs(val openingHours: Array<String>) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreOpeningHoursDialogFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its contents with this
      // class's loader.
      bundle.classLoader = StoreOpeningHoursDialogFragmentArgs::class.java.classLoader
      val __openingHours : Array<String>?
      if (!bundle.containsKey("openingHours")) {
        throw IllegalArgumentException("Required argument \"openingHours\" is missing and does not have an android:defaultValue")
      } else {
        __openingHours = bundle.getStringArray("openingHours")
        if (__openingHours == null) {
          throw IllegalArgumentException("Argument \"openingHours\" is marked as non-null but was passed a null value.")
        }
      }
      return StoreOpeningHoursDialogFragmentArgs(__openingHours)
    }
  }
}
