/*
 * Prize campaign details for a paid order, with points held as strings.
 */
package get.dukan.grocerydelivery.app.domain.model.payment

data class PrizeCampaignOrderPaymentStatus(
    val banner: String?,
    val campaignId: Int,
    val earnedPoints: String,
    val totalPoints: String
)
