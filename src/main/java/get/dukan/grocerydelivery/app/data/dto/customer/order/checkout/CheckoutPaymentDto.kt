/*
 * Holds checkout payment details that Gson reads from snake_case JSON keys, and maps them to the
 * domain CheckoutPaymentResponse, turning the embedded-card flag and card status strings into enum
 * values.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentResponse

data class CheckoutPaymentDto(
  @SerializedName("is_embedded_cc_supported")
  val isEmbeddedCreditCardSupported: String,
  @SerializedName("cc_payment_method")
  val ccPaymentMethod: CheckoutCCPaymentMethodDto?
) {
  fun toCheckoutPaymentResponse() : CheckoutPaymentResponse {
    // If cc_payment_method is absent, the id falls back to -1, the title to an empty string, and
    // the status is parsed from an empty string.
    return CheckoutPaymentResponse(
      isEmbeddedCreditCardSupported = ChoiceOption.fromValue(isEmbeddedCreditCardSupported),
      creditCardPaymentMethodId = this.ccPaymentMethod?.id ?: -1,
      creditCardPaymentMethodTitle = this.ccPaymentMethod?.title ?: "",
      status = ActiveStatus.fromValue(this.ccPaymentMethod?.status ?: "")
    )
  }
}
