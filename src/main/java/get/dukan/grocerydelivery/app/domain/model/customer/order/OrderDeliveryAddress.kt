/*
 * Holds an order's delivery location; all fields are nullable, and coordinates are stored as
 * strings.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDeliveryAddress(
    val address: String?,
    val lat: String?,
    val lng: String?,
    val type: String?
) : Parcelable
