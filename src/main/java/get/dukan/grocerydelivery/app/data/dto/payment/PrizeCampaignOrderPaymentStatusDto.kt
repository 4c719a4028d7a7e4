/*
 * Holds one prize campaign entry from the payment status response and copies it field by field
 * into the domain PrizeCampaignOrderPaymentStatus. The point counts stay strings, and the banner
 * may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.payment.PrizeCampaignOrderPaymentStatus

data class PrizeCampaignOrderPaymentStatusDto(
    @SerializedName("banner") val banner: String?,
    @SerializedName("campaign_id") val campaignId: Int,
    @SerializedName("provisional_earned_points") val earnedPoints: String,
    @SerializedName("provisional_total_points") val totalPoints: String
) {
    fun toPrizeCampaignOrderPaymentStatus(): PrizeCampaignOrderPaymentStatus {
        return PrizeCampaignOrderPaymentStatus(banner, campaignId, earnedPoints, totalPoints)
    }
}
