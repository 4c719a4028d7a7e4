/*
 * Holds and rebuilds the store search screen's navigation arguments: an optional array of Vertical
 * values. fromBundle points the bundle's class loader at this class, requires the "verticals" key,
 * and copies the stored parcelable array into a typed array or null.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeSearch

import android.os.Bundle
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

data class StoreSearchFragmentArgs(
  val verticals: Array<Vertical>?
) : NavArgs {
  /**
   * Shows the array's elements instead of its identity.
   */
  override fun toString(): String = "StoreSearchFragmentArgs(verticals=${verticals.contentToString()})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StoreSearchFragmentArgs) return false

    // Arrays are compared by reference, as in a plain data class
    if (verticals != other.verticals) return false

    return true
  }

  override fun hashCode(): Int = verticals?.contentHashCode() ?: 0
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreSearchFragmentArgs {
      bundle.classLoader = StoreSearchFragmentArgs::class.java.classLoader
      // The key must be present even when its value is null; an absent key throws rather than
      // giving null.
      if (!bundle.containsKey("verticals")) {
        throw IllegalArgumentException("Required argument \"verticals\" is missing and does not have an android:defaultValue")
      }
      val _verticals : Array<Vertical>?
      val __verticals = bundle.getParcelableArray("verticals")
      _verticals = if (__verticals != null) {
        // Each element is cast to Vertical, so a parcelable of any other type throws
        // ClassCastException.
        Array(__verticals.size){__verticals[it] as Vertical}
      } else {
        null
      }
      return StoreSearchFragmentArgs(_verticals)
    }
  }
}
