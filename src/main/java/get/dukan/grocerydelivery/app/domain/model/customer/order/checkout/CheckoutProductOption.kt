/*
 * Parcelable chosen option with a quantity; its nested groups, null by default, let selections
 * nest further.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutProductOption(
    val id: String, val quantity: Int, val nestedOptionGroups: List<CheckoutProductOptionGroup>? = null
) : Parcelable
