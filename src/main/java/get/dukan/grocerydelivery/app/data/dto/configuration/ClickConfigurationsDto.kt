/*
 * Holds the two click-report thresholds from JSON; ConfigurationDataDto reads them directly, as
 * this class has no mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName

data class ClickConfigurationsDto(
    @SerializedName("click_report_click_count_threshold")
    val clickReportClickCountThreshold: Int?,
    @SerializedName("click_report_temporal_threshold")
    val clickReportTimeThresholdInSeconds: Int?,
)
