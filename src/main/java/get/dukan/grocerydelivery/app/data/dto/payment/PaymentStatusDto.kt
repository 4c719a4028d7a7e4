/*
 * Maps a payment status response parsed by Gson into the domain PaymentStatusModel. It turns the
 * two status strings into enum constants and keeps at most one prize campaign.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.dallevik.core.enum_.PaymentStatus
import com.dallevik.core.enum_.PaymentValidityStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentStatusModel
import get.dukan.grocerydelivery.app.domain.model.payment.PrizeCampaignOrderPaymentStatus

data class PaymentStatusDto(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("payment_status") val paymentStatus: String,
    @SerializedName("payment_validity_status") val paymentValidityStatus: String,
    @SerializedName("cari_prize_campaigns") val prizeCampaigns: List<PrizeCampaignOrderPaymentStatusDto>?,
) {
    fun toPaymentStatusModel(): PaymentStatusModel {
        // Compares the raw string to each constant's value with exact equality, so an unknown or
        // differently cased string falls back to NOT_PAID.
        val ps = PaymentStatus.values()
            .find { it.value == paymentStatus } ?: PaymentStatus.NOT_PAID

        // Uses the same lookup, and any unmatched value becomes EXPIRED.
        val pvs = PaymentValidityStatus.values()
            .find { it.value == paymentValidityStatus } ?: PaymentValidityStatus.EXPIRED

        // Keeps only the first campaign, so a null or empty list gives null.
        val pcs = prizeCampaigns?.firstOrNull()?.toPrizeCampaignOrderPaymentStatus()
        return PaymentStatusModel(orderId, ps, pvs, pcs)
    }
}
