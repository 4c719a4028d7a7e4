/*
 * Converts a store's extra block into the domain StoreExtra by passing each nested DTO to its own
 * mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.StoreExtra

data class StoreExtraDto(
    @SerializedName("cari_unlimited") val unlimited: StoreUnlimitedDto,
    @SerializedName("cari_prize_campaign") val prizeCampaigns: StorePrizeCampaignDto?,
    @SerializedName("promotion") val promotion: StorePromotionDto?,
) {
    /**
     * The prize campaign and promotion stay null when absent from the JSON, while unlimited is
     * converted every time.
     */
    fun toStoreExtra() = StoreExtra(
        unlimited = unlimited.toStoreUnlimited(),
        prizeCampaign = prizeCampaigns?.toStorePrizeCampaign(),
        promotion = promotion?.toStorePromotion()
    )
}
