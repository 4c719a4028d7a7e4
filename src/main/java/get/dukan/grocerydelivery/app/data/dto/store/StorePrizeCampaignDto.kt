/*
 * Prize campaign parsed by Gson and converted into a domain StorePrizeCampaign. The campaignId,
 * banner and action are copied unchanged, and a missing currency value becomes an empty string.
 * Nested points map through toStorePrizeCampaignPoints, or stay null when absent.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StorePrizeCampaign

data class StorePrizeCampaignDto(
    @SerializedName("campaign_id")
    val campaignId: Int,
    @SerializedName("currency_value")
    val currencyValue: String?,
    @SerializedName("points")
    val points: StorePrizeCampaignPointsDto?,
    @SerializedName("details_banner")
    val detailBanner: String?,
    @SerializedName("action")
    val action: String?
) {
    fun toStorePrizeCampaign() = StorePrizeCampaign(
        campaignId = campaignId,
        currencyValue = currencyValue ?: "",
        points = points?.toStorePrizeCampaignPoints(),
        detailBanner = detailBanner,
        action = action
    )
}
