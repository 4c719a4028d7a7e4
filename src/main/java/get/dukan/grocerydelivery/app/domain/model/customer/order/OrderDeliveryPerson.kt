/*
 * Describes an order's delivery person; id is always required, while the other four fields may be
 * null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDeliveryPerson(
    val id: Int,
    val name: String?,
    val image: String?,
    val contactNumber: String?,
    val rating: Double?
) : Parcelable
