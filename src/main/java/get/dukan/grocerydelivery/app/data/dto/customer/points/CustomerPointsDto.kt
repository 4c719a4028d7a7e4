package get.dukan.grocerydelivery.app.data.dto.customer.points

import get.dukan.grocerydelivery.app.data.dto.pointsCampaign.PointsCampaignDto
import get.dukan.grocerydelivery.app.domain.model.customer.point.CustomerPoints
import z6.b_2

/**
 * The campaign is non-null, so every point record must carry a nested campaign object.
 */
data class CustomerPointsDto(
    @b_2("id")
    val id: Int,
    @b_2("point")
    val point: Double,
    @b_2("point_description")
    val pointDescription: String,
    @b_2("campaign")
    val campaign: PointsCampaignDto
) {
    /**
     * Only the nested campaign is converted. The id, point and description copy straight across.
     */
    fun toCustomerPoints(): CustomerPoints {
        return CustomerPoints(
            id = this.id,
            point = this.point,
            pointDescription = this.pointDescription,
            campaign = this.campaign.toPointCampaign()
        )
    }
}
