/*
 * Describes one banner as a home content variant: an id, placement indexes, an interaction type,
 * an app target, and a nullable image URL, link URL and extra parameter.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import com.dallevik.core.enum_.BannerInteractionType
import com.dallevik.core.enum_.MobileAppTarget

data class CoreBanner (
    val id: String,
    val indexes: Indexes,
    val bannerImageUrl: String?,
    val interactionType: BannerInteractionType,
    val mobileAppTarget: MobileAppTarget,
    val bannerUrl: String?,
    val extraParameter: String?,
) : HomeContentType()
