/*
 * Pairs a group order's participants with its shared cart in one Parcelable value that Android
 * components can pass around.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderParticipantsCartResponse(
    val participants: List<GroupOrderParticipant>,
    val cartGroupOrder: CartGroupOrder
) : Parcelable
