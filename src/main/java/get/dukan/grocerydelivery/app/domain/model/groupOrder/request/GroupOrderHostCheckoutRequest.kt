/*
 * Bundles the checkout products with an optional promotion id for a host checkout.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import kotlinx.parcelize.Parcelize

/**
 * Because promotionId defaults to null, callers may omit it.
 */
@Parcelize
data class GroupOrderHostCheckoutRequest(
    val products: List<CheckoutProduct>,
    val promotionId: Int? = null,
) : Parcelable
