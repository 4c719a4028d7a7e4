/*
 * Parcelable order summary holding id, store name, integer status and status name.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerTrackableOrderResponse(
    val id: Int,
    val storeName: String,
    val status: Int,
    val statusName: String
): Parcelable
