/*
 * Wraps one refund choice with its header, body and refund_type text and converts it directly into
 * the domain RefundOption.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.RefundOption

class RefundOptionDto(
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("refund_type") val refundType: String
) {
    /**
     * refundType is copied as a raw string and is not mapped to a fixed set here.
     */
    fun toRefundOption(): RefundOption {
        return RefundOption(header, body, refundType)
    }
}
