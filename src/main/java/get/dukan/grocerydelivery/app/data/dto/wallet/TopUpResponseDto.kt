/*
 * Reads a top-up reply and maps it to TopUpModel, converting the nested payment with
 * PaymentDto.toPayment and keeping the order id.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.TopUpModel

data class TopUpResponseDto(
    @SerializedName("payment")
    val payment: PaymentDto,

    @SerializedName("order_id")
    val orderId: Int
) {
    fun toTopUpModel() = TopUpModel(
        payment = payment.toPayment(),
        orderId = orderId
    )
}
