/*
 * Carries one customer order as a Parcelable value and derives display and action flags from its
 * nested parts, recomputing each flag on every call.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import com.dallevik.core.enum_.RatingStatus
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.ItemLine
import get.dukan.grocerydelivery.app.domain.model.customer.order.freshChat.OrderFreshChat
import kotlinx.parcelize.Parcelize

@Parcelize
data class Order(
    val id: Int,
    val store: OrderStore,
    val info: OrderInfo,
    val deliveryPerson: OrderDeliveryPerson?,
    val deliveryAddress: OrderDeliveryAddress,
    val payment: OrderPayment,
    val products: List<OrderProduct>?,
    val participants: List<GroupOrderDetailsParticipant>?,
    val itemLines: List<ItemLine>,
    val freshChatData: OrderFreshChat?,
    val orderUnlimited: OrderUnlimited,
    val deliveryMode: String,
    val deliveryModeDescription: String,
    val deliveryModeDescriptionDetailed: String,
    val actionOrder: OrderActions?,
) : Parcelable {

    /**
     * Missing info text becomes an empty string, so callers need no null check.
     */
    val additionalInfo: String
        get() = info.additionalInfo ?: ""

    val isAutoPreparedOrder: Boolean
        get() = store.isAutoPreparingStore() && info.isOrderInPreparing()

    /**
     * A blank invoice URL counts the same as a missing one.
     */
    val isInvoiceEnabled get() = !info.invoiceUrl.isNullOrBlank()

    val isRated: Boolean get() = info.userRatingStatus == RatingStatus.RATED

    fun hasAdditionalInfo() = !info.additionalInfo.isNullOrBlank()

    fun canReorder() = actionOrder?.canReorder ?: false

    fun canCancelOder() = actionOrder?.canCancelOrder ?: false

    /**
     * Unlike reorder and cancel, help defaults to shown when no action data is present.
     */
    fun canShowOrderHelp() = actionOrder?.canShowOrderHelp ?: true

    /**
     * Any mode other than the exact, case-sensitive string "platform", including an empty one,
     * counts as store-provided delivery.
     */
    fun isOrderDeliveryProvidedByStore() = deliveryMode != "platform"

}
