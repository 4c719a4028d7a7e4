/*
 * Parcelable response model that carries only a group order's status, so it can be passed between
 * Android components.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.GroupOrderStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartGroupOrder(
    val status: GroupOrderStatus,
) : Parcelable
