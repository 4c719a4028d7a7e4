/*
 * Parcelable checkout line for one product: variant, quantity, optional menu id and note, and its
 * chosen option groups.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutProduct(
    val id: String,
    val variantId: String,
    val menuId: Int?,
    val quantity: Int,
    val specialRequest: String?,
    val optionGroups: List<CheckoutProductOptionGroup>
) : Parcelable
