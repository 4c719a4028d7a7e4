/*
 * Parses the Unlimited info response and flattens it into the domain UnlimitedInfo, converting
 * plans, support pages, the details banner and the subscription through their DTO mappers.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo

data class UnlimitedInfoResponseDto(
    @SerializedName("cari_unlimited_id") val cariUnlimitedId: Int?,
    @SerializedName("plans") val plans: List<UnlimitedPlanDto>?,
    @SerializedName("support_pages") val supportPages: List<UnlimitedSupportPageDto>?,
    @SerializedName("banners") val unlimitedBanners: UnlimitedBannersDto?,
    @SerializedName("subscription") val subscription: UnlimitedSubscriptionDto?,
    @SerializedName("bin_segment_info_text") val binSegmentInfoText: String? = null,
) {

    /**
     * Missing plan or support-page lists become empty lists, while a missing banners object,
     * details banner or subscription becomes null; of the banners object only detailsBanner is
     * kept.
     */
    fun toUnlimitedInfo(): UnlimitedInfo {
        return UnlimitedInfo(
            cariUnlimitedId = cariUnlimitedId,
            plans = plans?.map { it.toUnlimitedPlan() } ?: listOf(),
            supportPages = supportPages?.map { it.toUnlimitedSupportPage() } ?: listOf(),
            unlimitedBanners = unlimitedBanners?.detailsBanner?.toUnlimitedBanner(),
            subscription = subscription?.toUnlimitedSubscription(),
            binSegmentInfoText = binSegmentInfoText
        )
    }

}
