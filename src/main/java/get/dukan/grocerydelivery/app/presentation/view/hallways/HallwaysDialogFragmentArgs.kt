/*
 * Rebuilds the hallways dialog's arguments from a `Bundle`. It throws `IllegalArgumentException`
 * when a required key is absent. The `allHallways` and `storeId` values must also be non-null,
 * while `menuId` must be present but may hold null. The parcelable array is copied element by
 * element into a typed `Hallway` array.
 */
package get.dukan.grocerydelivery.app.presentation.view.hallways

import android.os.Bundle

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.hallway.Hallway

data class HallwaysDialogFragmentArgs(
  val allHallways: Array<Hallway>,
  val menuId: String?,
  val storeId: String
): NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HallwaysDialogFragmentArgs {
      // Setting the class loader lets the bundle unparcel `Hallway` objects with the app's own
      // classes before the array is read.
      bundle.classLoader = HallwaysDialogFragmentArgs::class.java.classLoader
      val __allHallways : Array<Hallway>?
      if (bundle.containsKey("allHallways")) {
        val __array = bundle.getParcelableArray("allHallways")
        if (__array != null) {
          // Each element is cast to `Hallway`, so an array holding any other parcelable type fails
          // here with a `ClassCastException`.
          __allHallways = Array<Hallway>(__array.size) {
              __idx -> __array[__idx] as Hallway
          }
        } else {
          __allHallways = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"allHallways\" is missing and does not have an android:defaultValue")
      }
      if (__allHallways == null) {
        throw IllegalArgumentException("Argument \"allHallways\" is marked as non-null but was passed a null value.")
      }
      val __menuId : String?
      if (bundle.containsKey("menuId")) {
        // Only the key's presence is checked; a null value is passed through as-is.
        __menuId = bundle.getString("menuId")
      } else {
        throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
      }
      val __storeId : String?
      if (bundle.containsKey("storeId")) {
        __storeId = bundle.getString("storeId")
      } else {
        throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
      }
      if (__storeId == null) {
        throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
      }
      return HallwaysDialogFragmentArgs(__allHallways, __menuId, __storeId)
    }
  }
}
