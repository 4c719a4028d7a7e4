/*
 * Holds the nested configurations object: an exchange rate plus click and AI assistant settings.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.configuration.ConfigurationUtils

data class ConfigurationUtilsDto(
    @SerializedName("usd_exchange_rate")
    val usdExchangeRate: Double?,
    @SerializedName("click_configurations")
    val clickConfiguration: ClickConfigurationsDto?,
    @SerializedName("ai_assistant_configurations")
    val aiAssistantConfigurations: AiAssistantConfigurationsDto?,

) {
    /**
     * Only the exchange rate is carried over; ConfigurationDataDto maps the click and AI assistant
     * parts itself.
     */
    fun toConfigurationUtils(): ConfigurationUtils = ConfigurationUtils(
        usdExchangeRate = this.usdExchangeRate
    )
}
