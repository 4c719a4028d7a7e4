/*
 * Gathers the home data: highlighted banners, optional unlimited data, configuration settings,
 * structure, offer labels and verticals. Only the unlimited data may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import get.dukan.grocerydelivery.app.domain.model.core.HighlightedBanners
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedModel
import get.dukan.grocerydelivery.app.domain.model.vertical.Vertical

data class HomeMainModel(
    val highlightedBanners:HighlightedBanners,
    val unlimited:UnlimitedModel?,
    val configurationUtils: ConfigurationUtils,
    val structure: Structure,
    val offerLabels: List<OfferLabel>,
    val verticals: List<Vertical>,
)
