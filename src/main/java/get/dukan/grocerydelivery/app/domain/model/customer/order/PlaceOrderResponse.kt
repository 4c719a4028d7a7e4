/*
 * Bundles the placed order with its payment details in one parcelable result.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceOrderResponse(
    val order: Order,
    val payment: Payment
): Parcelable
