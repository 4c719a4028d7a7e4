/*
 * Holds an order's payment outcome and answers three yes/no checks, each by comparing one field
 * against a fixed value.
 */
package get.dukan.grocerydelivery.app.domain.model.payment

import com.dallevik.core.enum_.PaymentStatus
import com.dallevik.core.enum_.PaymentValidityStatus

data class PaymentStatusModel(
    val orderId: Int,
    val paymentStatus: PaymentStatus,
    val paymentValidityStatus: PaymentValidityStatus,
    val prizeCampaign: PrizeCampaignOrderPaymentStatus?
) {
    /**
     * Any non-null campaign counts as running; its banner and points are not inspected.
     */
    fun hasRunningCampaign(): Boolean {
        return (prizeCampaign != null)
    }

    fun isSuccessfulPayment(): Boolean {
        return (paymentStatus == PaymentStatus.PAID)
    }

    fun isValidPaymentLink(): Boolean {
        return paymentValidityStatus == PaymentValidityStatus.VALID
    }
}
