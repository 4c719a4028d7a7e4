/*
 * Holds the three navigation arguments and rebuilds them from a Bundle. fromBundle requires all
 * three keys to be present. appCode and flow must also be non-null, while bookingUid may hold
 * null. Any missing key or forbidden null throws IllegalArgumentException.
 */
package get.dukan.grocerydelivery.app.presentation.view.integrations.justClean

import android.os.Bundle
import androidx.navigation.NavArgs

data class JustCleanWebViewFragmentArgs(
	val appCode: String,
	val flow: String,
	val bookingUid: String?
) : NavArgs {
	
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): JustCleanWebViewFragmentArgs {
			// Values are read with this class's class loader.
			bundle.classLoader = JustCleanWebViewFragmentArgs::class.java.classLoader
			
			val appCode = if (!bundle.containsKey("appCode"))
				throw IllegalArgumentException("Required argument \"appCode\" is missing and does not have an android:defaultValue")
			else bundle.getString("appCode")
				?: throw IllegalArgumentException("Argument \"appCode\" is marked as non-null but was passed a null value.")
			
			val flow = if (!bundle.containsKey("flow"))
				throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
			else bundle.getString("flow")
				?: throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
			
			// A present key with a null value yields bookingUid = null; an absent key throws.
			val bookingUid = if (!bundle.containsKey("bookingUid"))
				throw IllegalArgumentException("Required argument \"bookingUid\" is missing and does not have an android:defaultValue")
			else bundle.getString("bookingUid")
			
			return JustCleanWebViewFragmentArgs(appCode, flow, bookingUid)
		}
	}
}
