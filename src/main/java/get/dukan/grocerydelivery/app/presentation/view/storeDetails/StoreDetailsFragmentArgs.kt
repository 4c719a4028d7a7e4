/*
 * Holds the navigation arguments for the store details screen and rebuilds them from a Bundle.
 * Every field is optional: a missing string key becomes null and a missing fromSearchFragment
 * becomes false, which matches the constructor defaults.
 */
package get.dukan.grocerydelivery.app.presentation.view.storeDetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoreDetailsFragmentArgs(
    val storeId: String? = null,
    val regCode: String? = null,
    val vendorId: String? = null,
    val productId: String? = null,
    val categoryId: String? = null,
    val fromSearchFragment: Boolean = false,
    val menuPurpose : String? = null,
    val menuId : String? = null,
    val subCategoryId : String? = null,

) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreDetailsFragmentArgs {
            // Sets the class loader before reading, so the bundle unpacks with this class's
            // loader.
            bundle.classLoader = StoreDetailsFragmentArgs::class.java.classLoader
            // Values are passed by position, so their order must match the constructor's parameter
            // order. Each getter runs only when its key exists, so an absent key takes the
            // default.
            return StoreDetailsFragmentArgs(
                if (bundle.containsKey("storeId")) bundle.getString("storeId")
                else null,
                if (bundle.containsKey("regCode")) bundle.getString("regCode") else null,
                if (bundle.containsKey("vendorId")) bundle.getString("vendorId") else null,
                if (bundle.containsKey("productId")) bundle.getString("productId") else null,
                if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else null,
                if (bundle.containsKey("fromSearchFragment")) bundle.getBoolean("fromSearchFragment") else false,
                if (bundle.containsKey("menuPurpose")) bundle.getString("menuPurpose") else null,
                if (bundle.containsKey("menuId")) bundle.getString("menuId") else null,
                if (bundle.containsKey("subCategoryId")) bundle.getString("subCategoryId") else null


                )
        }
    }
}
