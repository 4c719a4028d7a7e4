/*
 * Rebuilds the sub-verticals dialog's argument from a Bundle by reading a Parcelable array under
 * allSubVerticals. A missing key or a null array is rejected with IllegalArgumentException.
 */
package get.dukan.grocerydelivery.app.presentation.view.verticals

import android.os.Bundle

import androidx.navigation.NavArgs

import get.dukan.grocerydelivery.app.domain.model.vertical.SubVertical

data class SubVerticalsDialogFragmentArgs(
    val allSubVerticals: Array<SubVertical>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubVerticalsDialogFragmentArgs {
            // The class loader is set first so the SubVertical parcelables can be unmarshalled.
            bundle.classLoader = SubVerticalsDialogFragmentArgs::class.java.classLoader
            val __allSubVerticals : Array<SubVertical>?
            if (!bundle.containsKey("allSubVerticals")) {
                throw IllegalArgumentException("Required argument \"allSubVerticals\" is missing and does not have an android:defaultValue")
            } else {
                // Each element is cast to SubVertical, so an array holding any other Parcelable
                // throws ClassCastException here.
                __allSubVerticals = bundle.getParcelableArray("allSubVerticals")?.map {
                    it as SubVertical
                }?.toTypedArray()
                if (__allSubVerticals == null) {
                    throw IllegalArgumentException("Argument \"allSubVerticals\" is marked as non-null but was passed a null value.")
                }
            }
            return SubVerticalsDialogFragmentArgs(__allSubVerticals)
        }
    }

}
