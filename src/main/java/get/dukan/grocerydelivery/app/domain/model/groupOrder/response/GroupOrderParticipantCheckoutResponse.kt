/*
 * Parcelable participant checkout result carrying the total to pay and a nullable CheckoutError,
 * which may be absent.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutError
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderParticipantCheckoutResponse(
    val totalPay: Double,
    val errors: CheckoutError?
): Parcelable
