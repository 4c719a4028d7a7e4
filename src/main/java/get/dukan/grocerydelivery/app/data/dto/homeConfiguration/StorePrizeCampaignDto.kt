/*
 * Maps a store's prize campaign JSON into the domain StorePrizeCampaign.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StorePrizeCampaign

data class StorePrizeCampaignDto(
    @SerializedName("campaign_id") val campaignId: Int,
    @SerializedName("currency_value") val currencyValue: String,
    @SerializedName("points_ratio") val pointsRatio: String?
) {
    /**
     * A null points_ratio becomes an empty string, so StorePrizeCampaign always receives a
     * non-null ratio. currencyValue is passed on as text and is not parsed.
     */
    fun toStorePrizeCampaign() = StorePrizeCampaign(
        campaignId = campaignId,
        currencyValue = currencyValue,
        pointsRatio = pointsRatio.orEmpty()
    )
}
