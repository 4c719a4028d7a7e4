/*
 * Holds a group order's store, address, invitation link and status strings as an immutable
 * Parcelable value, with helpers that compare those raw strings against the status values of
 * GroupOrderStatus, OrderType and ParticipantStatus. Locking, unlocking and readiness changes
 * return a modified copy, so callers must keep the returned instance.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder

import android.os.Parcelable
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.ParticipantStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.GroupOrderStatus
import get.dukan.grocerydelivery.app.domain.model.groupOrder.enums.OrderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderMetaData(
    val isGroupOrderHost: Boolean = false,
    val groupOrderCartType: String = OrderType.GROUP.type,
    val groupOrderId: Int,
    val groupOrderStoreId: Int,
    val groupOrderStoreName: String,
    val groupOrderStatus: String,
    val groupOrderAddressId: Int,
    val groupOrderAddress: String,
    val groupOrderName: String,
    val invitationLink: String,
    val participantStatus: String?,
) : Parcelable {

    fun getCartType(): OrderType = OrderType.getType(groupOrderCartType)

    fun isGroupOrder(): Boolean = (getCartType() == OrderType.GROUP)

    fun isGroupOrderActive(): Boolean = (groupOrderStatus == GroupOrderStatus.ACTIVE.status)

    fun isGroupOrderExpired(): Boolean = (groupOrderStatus == GroupOrderStatus.EXPIRED.status)

    fun isGroupOrderLocked(): Boolean = (groupOrderStatus == GroupOrderStatus.LOCKED.status)

    /**
     * Returns a new instance with the locked status; the receiver keeps its old status.
     */
    fun lockGroupOrder() =
        copy(groupOrderStatus = GroupOrderStatus.LOCKED.status)

    fun unLockGroupOrder() =
        copy(groupOrderStatus = GroupOrderStatus.ACTIVE.status)

    fun readyParticipant() =
        copy(participantStatus = ParticipantStatus.READY.status)

    fun unReadyParticipant() =
        copy(participantStatus = ParticipantStatus.NOT_READY.status)

    /**
     * A null participant status counts as not ready.
     */
    fun isParticipantReady(): Boolean = (participantStatus != null && participantStatus == ParticipantStatus.READY.status)

    fun groupOrderStatus(): GroupOrderStatus = GroupOrderStatus.getStatus(groupOrderStatus)
}
