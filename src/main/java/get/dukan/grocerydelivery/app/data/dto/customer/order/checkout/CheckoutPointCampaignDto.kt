/*
 * Reads a checkout point campaign from JSON through Gson and copies it unchanged into the domain
 * CheckoutPointCampaign. The point totals stay strings and the banner stays nullable.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPointCampaign
import com.google.gson.annotations.SerializedName

data class CheckoutPointCampaignDto(
    @SerializedName("campaign_id")
    val campaignId: Int,
    @SerializedName("total_points_to_be_earned")
    val totalPointsToBeEarned: String,
    @SerializedName("total_earned_points")
    val totalEarnedPoints: String,
    @SerializedName("banner")
    val banner: String?
) {
    /**
     * The point totals are passed on as received, without parsing them to numbers, and a null
     * banner is passed through as null.
     */
    fun toCheckoutPointCampaign(): CheckoutPointCampaign {
        return CheckoutPointCampaign(
            campaignId = this.campaignId,
            totalPointsToBeEarned = this.totalPointsToBeEarned,
            totalEarnedPoints = this.totalEarnedPoints,
            banner = this.banner,
        )
    }
}
