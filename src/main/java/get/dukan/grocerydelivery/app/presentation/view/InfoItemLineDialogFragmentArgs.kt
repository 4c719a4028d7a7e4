/*
 * Wraps the one required ItemLineInfo argument of the info line dialog. toBundle writes it for
 * navigation, and fromBundle reads it back, failing with IllegalArgumentException when it is
 * missing or null.
 */
package get.dukan.grocerydelivery.app.presentation.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLineInfo
import java.io.Serializable

/**
 * The argument of NavGraphMainDirections.ActionGlobalInfoLineItemDialogFragment, under the key
 * "info".
 */
data class InfoItemLineDialogFragmentArgs(
  val info: ItemLineInfo
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance. If ItemLineInfo is neither Parcelable
    // nor Serializable, the cast below throws ClassCastException.
    if (Parcelable::class.java.isAssignableFrom(ItemLineInfo::class.java)) {
      result.putParcelable("info", this.info as Parcelable)
    } else {
      result.putSerializable("info", this.info as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoItemLineDialogFragmentArgs {
      // Sets the class loader before reading so the bundle can rebuild the app's ItemLineInfo
      // class when unparcelling.
      bundle.setClassLoader(InfoItemLineDialogFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("info")) {
        throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
      }
      // The value was put as Parcelable or Serializable; either way it comes back as the object.
      val info = bundle.get("info") as ItemLineInfo?
          ?: throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
      return InfoItemLineDialogFragmentArgs(info)
    }
  }
}
