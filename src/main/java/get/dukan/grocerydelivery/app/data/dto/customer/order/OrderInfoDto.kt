/*
 * Holds one order's status, timing and rating fields as Gson maps them from JSON keys, and turns
 * them into the domain OrderInfo. Conversion is a single call to toOrderInfo, which copies most
 * values straight across and turns the string booking type and rating status into enums with fixed
 * fallbacks.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.dallevik.core.enum_.OrderBookingType
import com.dallevik.core.enum_.RatingStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderInfo
import java.util.Date

data class OrderInfoDto(
    @SerializedName("code") val code: String,
    @SerializedName("booking_type") val bookingType: String,
    @SerializedName("new_at") val newAt: Date?,
    @SerializedName("eta") val eta: String?,
    @SerializedName("eta_title") val etaTitle:String?,
    @SerializedName("pickup_time") val pickupTime: Date?,
    @SerializedName("status") val statusId: Int?,
    @SerializedName("status_name") val statusName: String?,
    @SerializedName("status_description") val statusDescription: String?,
    @SerializedName("additional_info") val additionalInfo: String?,
    @SerializedName("cancel_reason") val cancelReason: String?,
    @SerializedName("customer_rating_status") val userRatingStatus: String?,
    @SerializedName("invoice_url") val invoiceUrl: String?,
    @SerializedName("delivery_mode") val deliveryMode: String,
    @SerializedName("delivery_mode_description") val deliveryModeDescription: String,
    @SerializedName("delivery_mode_description_detailed") val deliveryModeDescriptionDetailed: String,
) {
    /**
     * Builds OrderInfo by position, so the argument order here must track OrderInfo's constructor
     * parameters.
     */
    fun toOrderInfo() : OrderInfo {
        // Enum lookups use exact, case-sensitive equality on each constant's value; an unknown
        // booking type such as "later" falls back to INSTANT, and a null rating status is first
        // turned into "" so that it, like any unmatched string, yields NOT_RATED.
        return OrderInfo(
            code,
            OrderBookingType.values().find { it.value == bookingType } ?: OrderBookingType.INSTANT,
            newAt,
            eta,
            etaTitle,
            pickupTime,
            statusId,
            statusName,
            statusDescription,
            additionalInfo,
            cancelReason,
            RatingStatus.values().find { it.value == (userRatingStatus ?: "") } ?: RatingStatus.NOT_RATED,
            invoiceUrl
        )
    }
}
