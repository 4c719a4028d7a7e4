/*
 * Carries the option menu's three navigation arguments and rebuilds them from a Bundle. Every
 * argument is required, and none has a default.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails.optionMenu

import android.os.Bundle
import androidx.navigation.NavArgs
import app.util.ComponentUtils
import kotlin.jvm.JvmStatic

/**
 * Because this is a data class, equality and hashCode are generated over all three fields.
 */
data class StoreDetailsOptionMenuDialogFragmentArgs(
    val cartItemsCount: Int,
    val isFavouriteStore: Boolean,
    val isGuest: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailsOptionMenuDialogFragmentArgs {
            // A missing key throws IllegalArgumentException. cartItemsCount is checked through
            // ComponentUtils.hasBundleKey, the two booleans through containsKey.
            return StoreDetailsOptionMenuDialogFragmentArgs(
                cartItemsCount = if (ComponentUtils.hasBundleKey(bundle, StoreDetailsOptionMenuDialogFragmentArgs::class.java, "cartItemsCount")) {
                    // getInt is only reached after the key check passes, so its 0 fallback for a
                    // missing key never applies.
                    bundle.getInt("cartItemsCount")
                } else throw IllegalArgumentException("Required argument \"cartItemsCount\" is missing and does not have an android:defaultValue"),
                isFavouriteStore = if (bundle.containsKey("isFavouriteStore")) {
                    // The key check comes first, so getBoolean's false fallback never stands in
                    // for a missing argument.
                    bundle.getBoolean("isFavouriteStore")
                } else throw IllegalArgumentException("Required argument \"isFavouriteStore\" is missing and does not have an android:defaultValue"),
                isGuest = if (bundle.containsKey("isGuest")) {
                    bundle.getBoolean("isGuest")
                } else throw IllegalArgumentException("Required argument \"isGuest\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
