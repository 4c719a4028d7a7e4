/*
 * Parcelable group-order participant holding a nickname, a host flag as a ChoiceOption, a status,
 * their products, and separately stored totals for those products' price and quantity.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.response

import android.os.Parcelable
import com.dallevik.core.enum_.ChoiceOption
import get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response.ParticipantStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderParticipant(
    val id: Int,
    val nickname: String,
    val isHost: ChoiceOption,
    val status: ParticipantStatus,
    val productsTotalPrice: Double,
    val productsTotalQuantity: Int,
    val products: List<GroupOrderCartProduct>,
): Parcelable
