/*
 * Parcelable pairing of one order product id with a list of option strings.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpCompensationRequestProducts(
    val orderProductId: String, val options:List<String>
): Parcelable
