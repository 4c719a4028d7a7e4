/*
 * Carries the provisional points that a paid order earns under a campaign, along with the
 * resulting total, as parsed by Gson, and maps them into the domain status model.
 */
package get.dukan.grocerydelivery.app.data.dto.pointsCampaign

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.pointsCampaign.PointsCampaignOrderPaymentStatus

data class PointsCampaignOrderPaymentStatusDto(
    @SerializedName("banner") val banner : String?,
    @SerializedName("campaign_id") val campaignId : Int,
    @SerializedName("provisional_earned_points") val earnedPoints : String,
    @SerializedName("provisional_total_points") val totalPoints : String
) {
    /**
     * Both point counts are passed through as strings without being parsed.
     */
    fun toPointsCampaignOrderPaymentStatus() = PointsCampaignOrderPaymentStatus(
        banner, campaignId, earnedPoints, totalPoints
    )
}
