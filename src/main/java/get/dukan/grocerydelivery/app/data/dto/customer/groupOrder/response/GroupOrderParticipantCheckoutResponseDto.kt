/*
 * Reads a participant's checkout result from JSON, made of the amount to pay and optional errors,
 * and converts it to the domain GroupOrderParticipantCheckoutResponse.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.response

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CheckoutErrorDto
import get.dukan.grocerydelivery.app.domain.model.groupOrder.response.GroupOrderParticipantCheckoutResponse

data class GroupOrderParticipantCheckoutResponseDto(
    @SerializedName("total_pay") val totalPay: Double,
    @SerializedName("errors") val errors: CheckoutErrorDto?,
) {
    /**
     * A null errors value stays null, and otherwise CheckoutErrorDto's own converter builds it;
     * totalPay is copied as it is.
     */
    fun toGroupOrderParticipantCheckoutResponse() = GroupOrderParticipantCheckoutResponse(
        totalPay = totalPay,
        errors = errors?.toCheckoutError(),
    )
}
