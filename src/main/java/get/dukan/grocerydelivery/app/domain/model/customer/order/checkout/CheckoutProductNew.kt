/*
 * Parcelable checkout line: product and variant ids, a quantity, an optional special request and
 * the chosen option groups.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutProductNew(
    val id: String,
    val variantId: String,
    val quantity: Int,
    val specialRequest: String?,
    val optionGroups: List<CheckoutProductOptionGroup>,
): Parcelable
