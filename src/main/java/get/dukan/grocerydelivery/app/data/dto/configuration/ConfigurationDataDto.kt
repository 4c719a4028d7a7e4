/*
 * Turns the top-level configuration response into one ConfigurationData by pulling values out of
 * its nested DTOs. Click thresholds and AI assistant settings nested under configurations become
 * separate top-level fields of the domain model.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.dallevik.core.enum_.EnabledStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.configuration.ConfigurationData

data class ConfigurationDataDto(
    @SerializedName("offer_labels")
    val offerLabels: List<OfferLabelDto>?,
    @SerializedName("configurations")
    val configurationUtils: ConfigurationUtilsDto?,
    @SerializedName("features")
    val features: FeaturesDto?,
) {
    fun toConfigurationData(): ConfigurationData {
        val configUtils = configurationUtils?.toConfigurationUtils()
        // An absent offer_labels array yields an empty list rather than null.
        val offerLabels = offerLabels?.map { it.toOfferLabel() } ?: emptyList()
        // The thresholds stay null when configurations or click_configurations is missing.
        val clickReportClickCountThreshold =
            configurationUtils?.clickConfiguration?.clickReportClickCountThreshold ?: null
        val clickReportTimeThresholdInSeconds =
            configurationUtils?.clickConfiguration?.clickReportTimeThresholdInSeconds ?: null
        // A missing features object or status reaches fromValue as an empty string; EnabledStatus
        // decides what that means.
        val isPushwooshEnabled =
            EnabledStatus.fromValue(features?.isPushwooshEnabled ?: "")
        val isAdjustEnabled = EnabledStatus.fromValue(
            features?.isAdjustEnabled ?: ""
        )
        // Null whenever either configuration level is absent; the defaults apply only inside an
        // existing object.
        val mAiAssistantConfigurations=configurationUtils?.aiAssistantConfigurations?.toAiAssistantConfigurations()

        return ConfigurationData(
            configurationUtils = configUtils,
            offerLabels = offerLabels,
            clickReportTimeThresholdInSeconds = clickReportTimeThresholdInSeconds,
            clickReportClickCountThreshold = clickReportClickCountThreshold,
            isPushwooshEnabled = isPushwooshEnabled,
            isAdjustEnabled = isAdjustEnabled,
            aiAssistantConfigurations =mAiAssistantConfigurations)
    }
}
