/*
 * Gson fills UnlimitedDto from the unlimited-subscription JSON, and toUnlimitedModel turns it into
 * the domain UnlimitedModel by converting each plan and support page with its own converter.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedModel

data class UnlimitedDto(
    @SerializedName("id") val id: Int,
    @SerializedName("has_subscription") val hasSubscription: Boolean,
    @SerializedName("plans") val plans: List<UnlimitedPlanDto>,
    @SerializedName("support_pages") val supportPages: List<UnlimitedSupportPageDto>,
    @SerializedName("banners") val unlimitedBanners: UnlimitedBannersDto?
) {
    /**
     * Only the details banner is carried over; if the banners object or its details banner is
     * absent, the model's banner is null.
     */
    fun toUnlimitedModel(): UnlimitedModel = UnlimitedModel(
        id,
        hasSubscription,
        plans.map { it.toUnlimitedPlan() },
        supportPages.map { it.toUnlimitedSupportPage() },
        unlimitedBanners?.detailsBanner?.toUnlimitedBanner()
    )
}
