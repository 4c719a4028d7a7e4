/*
 * Holds the fields a client sends to place a group order. Gson writes them under the snake_case
 * keys named in each @SerializedName. Every field is nullable.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.data.dto.customer.order.checkout.CreditCardSelectedDto
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentRequestDto

/**
 * cashbacks is the only field without a default, so every caller must pass it, even as null.
 */
data class PlaceGroupOrderRequestDto(
    @SerializedName("address_id")
    val addressId: Int? = null,
    @SerializedName("payment_method_id")
    val paymentMethodId: Int? = null,
    @SerializedName("promotion_id")
    val promotionId: Int? = null,
    @SerializedName("pickup_time")
    val pickupTime: String? = null,
    @SerializedName("additional_info")
    val additionalInfo: String? = null,
    @SerializedName("payment")
    val payment: PaymentRequestDto? = null,
    @SerializedName("customer_cashbacks")
    val cashbacks: List<String>?,
    @SerializedName("cc_selected")
    val creditCardSelected: CreditCardSelectedDto? = null
)
