/*
 * Outbound JSON body for a wallet top-up. It has no mapper, and Gson writes each property under
 * its serialized name; payment may be null.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentRequestDto

data class TopUpRequestDto(
    @SerializedName("value")
    val value: String,

    @SerializedName("iso_two_code")
    val isoTwoCode: String,

    @SerializedName("payment_method_id")
    val paymentMethodId: String,

    @SerializedName("platform")
    val platform: String,

    @SerializedName("payment")
    val payment: PaymentRequestDto?
)
