/*
 * Points campaign figures for an order payment, with point counts as strings and a nullable
 * banner.
 */
package get.dukan.grocerydelivery.app.domain.model.pointsCampaign

data class PointsCampaignOrderPaymentStatus(
    val banner: String?,
    val campaignId: Int,
    val earnedPoints: String,
    val totalPoints: String
    )
