/*
 * Builds the dialog's navigation arguments from a Bundle and requires a non-null storeId string.
 */
package get.dukan.grocerydelivery.app.presentation.view.promoCode

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromoCodeDialogFragmentArgs(val storeId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeDialogFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = PromoCodeDialogFragmentArgs::class.java.classLoader
            val __storeId: String?
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getString("storeId")
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            return PromoCodeDialogFragmentArgs(__storeId)
        }
    }
}
