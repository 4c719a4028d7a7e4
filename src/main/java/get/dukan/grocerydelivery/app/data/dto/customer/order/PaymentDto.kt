/*
 * Holds the payment link and the success redirection URL from the JSON payment object and maps
 * them into the domain Payment.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.Payment

/**
 * Dto class for payment
 *
 */
data class PaymentDto(
    @SerializedName("success_redirection_url")
    val successRedirectionUrl: String?,

    @SerializedName("payment_link")
    val paymentLink: String?,
) {
    /**
     * Both values may be null and pass through unchanged, with no defaults supplied.
     */
    fun toPayment() = Payment(
        successRedirectionUrl = this.successRedirectionUrl,
        paymentLink = this.paymentLink,
    )
}
