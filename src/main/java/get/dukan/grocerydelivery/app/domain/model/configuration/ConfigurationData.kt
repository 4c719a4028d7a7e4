/*
 * Groups app-wide settings: exchange-rate utilities, offer labels, click-report thresholds, two
 * EnabledStatus toggles and AI assistant settings.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.OfferLabel

import com.dallevik.core.enum_.EnabledStatus

/**
 * offerLabels and both toggles cannot be null, but the thresholds and nested settings may be null.
 */
data class ConfigurationData(
    val configurationUtils: ConfigurationUtils?,
    val offerLabels: List<OfferLabel>,
    val clickReportClickCountThreshold: Int?,
    val clickReportTimeThresholdInSeconds: Int?,
    val isPushwooshEnabled: EnabledStatus,
    val isAdjustEnabled: EnabledStatus,
    val aiAssistantConfigurations: AiAssistantConfigurations?,
)
