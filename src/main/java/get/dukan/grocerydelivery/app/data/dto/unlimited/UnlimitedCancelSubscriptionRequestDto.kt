/*
 * Carries a subscription cancellation request, which Gson serializes under the reason_id and
 * cancellation_reason JSON keys.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName

data class UnlimitedCancelSubscriptionRequestDto(
    @SerializedName("reason_id") val cancellationReasonId: Int,
    @SerializedName("cancellation_reason") val cancellationReason: String
)
