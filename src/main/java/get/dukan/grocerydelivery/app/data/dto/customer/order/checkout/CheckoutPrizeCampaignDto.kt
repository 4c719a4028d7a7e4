/*
 * Carries a checkout prize campaign from JSON into the domain CheckoutPrizeCampaign by copying it
 * field for field.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPrizeCampaign

data class CheckoutPrizeCampaignDto(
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
   * The point totals stay strings rather than numbers, and a missing banner stays null, so callers
   * must parse or check them.
   */
  fun toCheckoutPrizeCampaign(): CheckoutPrizeCampaign {
    return CheckoutPrizeCampaign(
      campaignId = this.campaignId,
      totalPointsToBeEarned = this.totalPointsToBeEarned,
      totalEarnedPoints = this.totalEarnedPoints,
      banner = this.banner
    )
  }
}
