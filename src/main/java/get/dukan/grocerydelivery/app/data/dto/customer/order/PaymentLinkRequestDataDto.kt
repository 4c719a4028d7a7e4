/*
 * Maps the snake_case JSON of a payment-link request onto typed fields through Gson, then copies
 * them one-to-one into the domain PaymentLinkRequestData with no conversion, check or default
 * along the way.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import get.dukan.grocerydelivery.app.domain.model.customer.order.PaymentLinkRequestData
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName annotations, not the Kotlin names, so renaming a property
 * keeps the same wire format.
 */
data class PaymentLinkRequestDataDto(
    @SerializedName("payment_method_id")
    val paymentMethodId: Int,
    @SerializedName("api_key")
    val apiKey: String,
    @SerializedName("callback_url")
    val callbackUrl: String,
    @SerializedName("customer_name")
    val customerName: String,
    @SerializedName("customer_email")
    val customerEmail: String,
    @SerializedName("customer_mobile")
    val customerMobile: Int,
    @SerializedName("customer_reference")
    val customerReference: Long,
    @SerializedName("display_currency_iso")
    val displayCurrencyIso: String,
    @SerializedName("invoice_value")
    val invoiceValue: Int,
    @SerializedName("mobile_country_code")
    val mobileCountryCode: String,
    @SerializedName("user_defined_field")
    val userDefinedField: String,
) {
    /**
     * Named arguments make the domain parameter order irrelevant, and a new DTO field reaches the
     * domain model only if it is added here too.
     */
    fun toPaymentLinkRequestData(): PaymentLinkRequestData {
        return PaymentLinkRequestData(
            paymentMethodId = this.paymentMethodId,
            apiKey = this.apiKey,
            callbackUrl = this.callbackUrl,
            customerName = this.customerName,
            customerEmail = this.customerEmail,
            customerMobile = this.customerMobile,
            customerReference = this.customerReference,
            displayCurrencyIso = this.displayCurrencyIso,
            invoiceValue = this.invoiceValue,
            mobileCountryCode = this.mobileCountryCode,
            userDefinedField = this.userDefinedField
        )
    }
}
