/*
 * Reads a customer's point entry from JSON through Gson and turns it into the domain
 * CustomerPoints, converting the nested campaign DTO on the way.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.points

import get.dukan.grocerydelivery.app.data.dto.pointsCampaign.PointsCampaignDto
import get.dukan.grocerydelivery.app.domain.model.customer.point.CustomerPoints
import com.google.gson.annotations.SerializedName

data class CustomerPointsDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("point")
    val point: Double,
    @SerializedName("point_description")
    val pointDescription: String,
    @SerializedName("campaign")
    val campaign: PointsCampaignDto
) {
    /**
     * The nested campaign is converted through toPointCampaign. Because campaign is non-nullable
     * here, the call runs without a null check.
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
