/*
 * Holds the navigation arguments for the verticals sheet: the verticals to show and the position
 * of the verticals list component, which is used when logging. fromBundle rebuilds them from a
 * Bundle.
 */
package get.dukan.grocerydelivery.app.presentation.view.allVerticals

import android.os.Bundle
import androidx.navigation.NavArgs
import get.dukan.grocerydelivery.app.domain.model.lego.Vertical

data class AllVerticalsDialogFragmentArgs(
    val allVerticals: Array<Vertical>,
    val verticalListComponentPosition: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllVerticalsDialogFragmentArgs {
            // Sets the class loader so the Parcelable Vertical values can be unmarshalled from the
            // bundle.
            bundle.setClassLoader(AllVerticalsDialogFragmentArgs::class.java.classLoader)
            val __verticals : Array<Vertical>
            if (bundle.containsKey("allVerticals")) {
                val verticals = bundle.getParcelableArray("allVerticals")
                if (verticals != null) {
                    // Each element is cast to Vertical; an element of any other type throws
                    // ClassCastException.
                    __verticals = Array(verticals.size) { verticals[it] as Vertical }
                } else {
                    throw IllegalArgumentException("Argument \"allVerticals\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Both keys are required and have no default, so a missing key throws
                // IllegalArgumentException instead of leaving a field unset.
                throw IllegalArgumentException("Required argument \"allVerticals\" is missing and does not have an android:defaultValue")
            }
            val __verticalListComponentPosition : Int
            if (bundle.containsKey("verticalListComponentPosition")) {
                __verticalListComponentPosition = bundle.getInt("verticalListComponentPosition")
            } else {
                throw IllegalArgumentException("Required argument \"verticalListComponentPosition\" is missing and does not have an android:defaultValue")
            }
            return AllVerticalsDialogFragmentArgs(__verticals, __verticalListComponentPosition)
        }
    }
}
