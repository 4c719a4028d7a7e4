/*
 * Builds the offer center's navigation arguments from a Bundle, reading offerLabelId and offerType
 * as nullable strings and returning them as a data class.
 */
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
            // A missing key reads as null: the offers button opens deals_graph without arguments.
            val __offerLabelId : String? = if (bundle.containsKey("offerLabelId")) {
                bundle.getString("offerLabelId")
            } else {
                null
            }
            val __offerType : String? = if (bundle.containsKey("offerType")) {
                bundle.getString("offerType")
            } else {
                null
            }
            return OfferCenterDialogFragmentArgs(__offerLabelId, __offerType)
        }
    }
}
