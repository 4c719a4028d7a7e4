/*
 * Carries one group-order participant's nickname, product totals and nullable product list, and is
 * Parcelable so it can travel in Android bundles.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable

import com.dallevik.core.enum_.ChoiceOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderDetailsParticipant(
    val id: Int,
    val nickname: String,
    val isHost: ChoiceOption,
    val productsTotal: Double,
    val productsTotalQuantity: Int,
    val products: List<OrderProduct>?
): Parcelable {
    /**
     * Returns true only when isHost equals ChoiceOption.YES.
     */
    fun isGroupHost() = isHost == ChoiceOption.YES
}
