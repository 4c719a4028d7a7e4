/*
 * Holds one order's booking type, timing, status, cancellation and rating details as a Parcelable
 * value, and derives from the status id whether the order is being prepared.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import com.dallevik.core.enum_.OrderBookingType
import com.dallevik.core.enum_.RatingStatus
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class OrderInfo(
    val code: String,
    val bookingType: OrderBookingType,
    val newAt: Date?,
    val eta: String?,
    val etaTitle: String?,
    val pickupTime: Date?,
    val statusId: Int?,
    val statusName: String?,
    val statusDescription: String?,
    val additionalInfo: String?,
    val cancelReason: String?,
    val userRatingStatus: RatingStatus?,
    val invoiceUrl: String?
):Parcelable{
    // 120 is the status id of an order that is being prepared
    fun isOrderInPreparing():Boolean{
        // A null status id gives false rather than an error.
        return  (statusId!=null && statusId == 120)
    }

}
