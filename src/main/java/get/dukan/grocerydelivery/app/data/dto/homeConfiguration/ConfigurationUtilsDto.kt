/*
 * Reads the settings block of the home configuration and converts it to the domain
 * ConfigurationUtils, turning the wallet status string into an EnabledStatus.
 */
package get.dukan.grocerydelivery.app.data.dto.homeConfiguration

import com.dallevik.core.enum_.EnabledStatus
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.ConfigurationUtils

data class ConfigurationUtilsDto(
    @SerializedName("usd_exchange_rate")
    val usdExchangeRate: Double,
    @SerializedName("wallet_status")
    val walletStatus: String,
    @SerializedName("verticals_list_display_count")
    val verticalsListDisplayCount: Int?
) {
    fun toConfigurationUtils(): ConfigurationUtils {
        // Compares the string with each constant's value, and any string that matches none falls
        // back to DISABLED instead of failing.
        val status = EnabledStatus.values().firstOrNull { it.value == walletStatus }
            ?: EnabledStatus.DISABLED

        // verticalsListDisplayCount is passed on as it is, null included.
        return ConfigurationUtils(
            usdExchangeRate = usdExchangeRate,
            walletStatus = status,
            verticalsListDisplayCount = verticalsListDisplayCount
        )
    }
}
