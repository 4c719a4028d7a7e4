/*
 * Parcelable order summary used for tracking, holding its id, store name, numeric status with a
 * display name, and order type.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.hub

import android.os.Parcelable

import com.dallevik.core.enum_.OrderType

import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackableOrder(
    val id: Int,
    val storeName:String,
    val status: Int,
    val statusName: String,
    val type: OrderType,
): Parcelable
