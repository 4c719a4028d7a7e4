/*
 * Carries only the checkout product list, with no promotion field, unlike the host request.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutProduct
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderParticipantCheckoutRequest(
    val products: List<CheckoutProduct>,
) : Parcelable
