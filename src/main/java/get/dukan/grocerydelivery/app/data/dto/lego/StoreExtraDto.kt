/*
 * Carries a store's extra section as read by Gson and turns it into the domain StoreExtra through
 * each nested DTO's own converter.
 */
package get.dukan.grocerydelivery.app.data.dto.lego

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.lego.StoreExtra

data class StoreExtraDto (
    @SerializedName("cari_unlimited")
    val unlimited: StoreUnlimitedDto,
    @SerializedName("cari_prize_campaign")
    val prizeCampaigns: StorePrizeCampaignDto?,
    @SerializedName("promotion")
    val promotion: StorePromotionDto?
){
    /**
     * A missing prize campaign or promotion section stays null in the result instead of being
     * converted.
     */
    fun toStoreExtra() = StoreExtra(
        unlimited.toStoreUnlimited(),
        prizeCampaigns?.toStorePrizeCampaign(),
        promotion?.toStorePromotion()
    )
}
