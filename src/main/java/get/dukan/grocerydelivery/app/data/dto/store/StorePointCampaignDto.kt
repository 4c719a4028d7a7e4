/*
 * Carries a store's points campaign terms, which are a currency value and a points ratio kept as
 * strings, plus optional banners and an action link, and converts them into the domain
 * StorePointCampaign.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.pointsCampaign.StorePointCampaign

data class StorePointCampaignDto(
    @SerializedName("campaign_id") val campaignId : Int,
    @SerializedName("currency_value") val currencyValue: String,
    @SerializedName("points_ratio") val pointsRatio : String,
    @SerializedName("store_detail_banner") val storeDetailBanner : String?,
    @SerializedName("details_banner") val detailBanner : String?,
    @SerializedName("action_link") val actionLink : String?
) {
    /**
     * Arguments are positional, and the three trailing values are all String?, so reordering
     * either class would swap banners and links without any compile error.
     */
    fun toPointCampaign() = StorePointCampaign(
        campaignId, currencyValue, pointsRatio, storeDetailBanner, detailBanner, actionLink
    )
}
