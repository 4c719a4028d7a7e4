/*
 * Holds the raw integration status strings that ConfigurationDataDto converts through
 * EnabledStatus.fromValue.
 */
package get.dukan.grocerydelivery.app.data.dto.configuration

import com.google.gson.annotations.SerializedName

data class FeaturesDto(
    @SerializedName("pushwoosh_integration_status")
    val isPushwooshEnabled: String?,
    @SerializedName("adjust_integration_status")
    val isAdjustEnabled: String?,
)
