/*
 * Holds the payment part of a wallet response as Gson reads it from JSON, and maps it one-to-one
 * onto the domain Payment.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.Payment

data class PaymentDto(
    @SerializedName("success_redirection_url")
    val successRedirectionUrl: String,
    @SerializedName("failure_redirection_url")
    val failureRedirectionUrl: String?,
    @SerializedName("payment_link")
    val paymentLink: String
){
    /**
     * Only the failure URL may be null, and it is passed on as null rather than given a default.
     */
    fun toPayment() = Payment(
        paymentLink = paymentLink,
        successRedirectionUrl = successRedirectionUrl,
        failureRedirectionUrl = failureRedirectionUrl
    )

}
