/*
 * Parses one home-screen banner and converts it to the domain CoreBanner, giving fixed fallbacks
 * for missing or unrecognized indexes, interaction type and target, while the URLs and extra
 * parameter stay nullable.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.dallevik.core.enum_.BannerInteractionType
import com.dallevik.core.enum_.MobileAppTarget
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.Indexes

/**
 * Extends HomeContentTypeDto so a banner can be the content of a HomeContentDto.
 */
data class CoreBannerDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("indexes")
    val indexes: IndexesDto?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("interaction_type")
    val interactionType: String?,
    @SerializedName("mobile_app_target")
    val mobileAppTarget: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("extra_parameter")
    val extraParameter: String?
) : HomeContentTypeDto() {
    fun toCoreBanner(): CoreBanner {
        // A response without indexes yields Indexes(0, 0).
        val bannerIndexes = indexes?.toIndexes() ?: Indexes(0, 0)
        // When no constant's value equals interactionType, such as for an unrecognized string, the
        // banner is treated as INFO.
        val type = BannerInteractionType.values().firstOrNull { it.value == interactionType }
            ?: BannerInteractionType.INFO
        // Same lookup for the target, defaulting to NONE.
        val target = MobileAppTarget.values().firstOrNull { it.value == mobileAppTarget }
            ?: MobileAppTarget.NONE
        return CoreBanner(
            id = id,
            indexes = bannerIndexes,
            bannerImageUrl = imageUrl,
            interactionType = type,
            mobileAppTarget = target,
            bannerUrl = url,
            extraParameter = extraParameter
        )
    }
}
