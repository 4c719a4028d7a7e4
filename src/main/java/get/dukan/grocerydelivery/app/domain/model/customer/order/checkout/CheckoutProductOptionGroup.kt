/*
 * Parcelable group of chosen options, which links products and options into a recursive selection
 * tree.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutProductOptionGroup(
    val id: String,
    val options: List<CheckoutProductOption>
) : Parcelable
