/*
 * Reads this screen's navigation arguments from a Bundle. It uses the Int under
 * "entryPointScreenId", or -1 if the key is missing.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited

import android.os.Bundle

import androidx.navigation.NavArgs

data class UnlimitedSubscriptionFragmentArgs(
	val entryPointScreenId: Int
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): UnlimitedSubscriptionFragmentArgs {
			// Sets the class loader before any value is read from the bundle.
			bundle.classLoader = UnlimitedSubscriptionFragmentArgs::class.java.classLoader
			val __entryPointScreenId : Int
			if (bundle.containsKey("entryPointScreenId")) {
				__entryPointScreenId = bundle.getInt("entryPointScreenId")
			} else {
				__entryPointScreenId = -1
			}
			return UnlimitedSubscriptionFragmentArgs(__entryPointScreenId)
		}
	}
}
