/*
 * Carries a prize campaign entry as read by Gson and turns it into the domain StorePrizeCampaign,
 * keeping the currency value as text.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StorePrizeCampaign

data class StorePrizeCampaignDto (
    @SerializedName("campaign_id")
    val campaignId: Int,
    @SerializedName("currency_value")
    val currencyValue: String,
    @SerializedName("points")
    val points: StorePrizeCampaignPointsDto?

){
    /**
     * Points are converted only when present and otherwise stay null.
     */
    fun toStorePrizeCampaign() = StorePrizeCampaign(
        campaignId,
        currencyValue,
        points?.toStorePrizeCampaignPoints()
    )
}
