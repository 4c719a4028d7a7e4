/*
 * Maps the extra section of store details into the domain StoreDetailsExtra. That section holds
 * three optional blocks: unlimited, promotion and prize campaign.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreDetailsExtra

/**
 * Data class for transferring store details extra
 */
data class StoreDetailsExtraDto(
    @SerializedName(value = "cari_unlimited") val unlimited: UnlimitedStoreDetailDto?,
    @SerializedName(value = "promotion") val promotion: PromotionInfoDto?,
    @SerializedName(value = "cari_prize_campaign") val prizeCampaigns: StorePrizeCampaignDto?
) {
    /**
     * Each block is converted only when present. A missing block stays null in the domain model
     * rather than being replaced with a default.
     */
    fun toStoreDetailsExtra() = StoreDetailsExtra(
        unlimited = unlimited?.toUnlimitedStoreDetail(),
        promotion = promotion?.toPromotionInfo(),
        prizeCampaigns = prizeCampaigns?.toStorePrizeCampaign()
    )
}
