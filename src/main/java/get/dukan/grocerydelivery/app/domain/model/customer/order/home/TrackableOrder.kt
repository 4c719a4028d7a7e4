/*
 * Summarizes one order as an id, a store name, a status code with its display label, and a type,
 * and is parcelable through generated code.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.home

import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.OrderType
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class TrackableOrder(
    val id: Int,
    val storeName:String,
    val status:Int,
    val statusName: String,
    val type:OrderType
): Parcelable
