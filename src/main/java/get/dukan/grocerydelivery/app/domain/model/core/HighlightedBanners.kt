/*
 * Carries a list of CoreBanner entries together with an integer rotationPeriod.
 */
package get.dukan.grocerydelivery.app.domain.model.core

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.CoreBanner

data class HighlightedBanners(
    val rotationPeriod: Int,
    val banners: List<CoreBanner>
)
