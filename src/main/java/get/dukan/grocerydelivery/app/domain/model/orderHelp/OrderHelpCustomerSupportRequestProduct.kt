/*
 * Holds one product line in a parcelable support request: the order product, its variant and the
 * chosen options.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHelpCustomerSupportRequestProduct(
    val orderProductId: String,
    val variantId: String,
    val options: List<String>
) : Parcelable
