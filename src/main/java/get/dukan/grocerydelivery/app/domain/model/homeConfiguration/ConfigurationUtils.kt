/*
 * Groups a USD exchange rate, the wallet's enabled status and a nullable count for displaying
 * verticals.
 */
package get.dukan.grocerydelivery.app.domain.model.homeConfiguration

import com.dallevik.core.enum_.EnabledStatus

data class ConfigurationUtils (
    val usdExchangeRate: Double,
    val walletStatus: EnabledStatus,
    val verticalsListDisplayCount: Int?
)
