/*
 * Gson body that sends the two analytics ids under their server field names.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.auth

import com.google.gson.annotations.SerializedName

data class UpdateAnalyticsTrackingIdsDto(
    @SerializedName("sr_reg_data") val srRegData: String,
    @SerializedName("app_user_id") val appUserId: String,
)
