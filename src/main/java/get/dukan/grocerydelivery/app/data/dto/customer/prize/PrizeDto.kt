/*
 * Gson reads prize JSON into this holder, and toPrize flattens it into the domain Prize.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.prize

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.prize.Prize

data class PrizeDto(
    @SerializedName("campaign")
    val campaign: PrizeCampaignDto?,
    @SerializedName("total_points_earned")
    val totalPointsEarned: String,
    @SerializedName("body_banner")
    val bodyBanner: String?
) {
    fun toPrize(): Prize {
        // A missing campaign object gives a null campaignTitle rather than failing, and the points
        // total is passed on as the string that was received.
        return Prize(
            campaignTitle = campaign?.title,
            totalPointsEarned = totalPointsEarned,
            bodyBanner = bodyBanner
        )
    }
}
