package get.dukan.grocerydelivery.app.presentation.view.offerCenter

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferCenterDialogFragmentArgs(
    val offerLabelId: String?,
    val offerType: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferCenterDialogFragmentArgs {
            bundle.setClassLoader(OfferCenterDialogFragmentArgs::class.java.classLoader)
            // Each key must be present even if its value is null. A missing key throws instead of
            // falling back to a default.
            val __offerLabelId : String? = if (bundle.containsKey("offerLabelId")) {
                bundle.getString("offerLabelId")
            } else {
                throw IllegalArgumentException("Required argument \"offerLabelId\" is missing and does not have an android:defaultValue")
            }
            val __offerType : String? = if (bundle.containsKey("offerType")) {
                bundle.getString("offerType")
            } else {
                throw IllegalArgumentException("Required argument \"offerType\" is missing and does not have an android:defaultValue")
            }
            return OfferCenterDialogFragmentArgs(__offerLabelId, __offerType)
        }
    }
}
