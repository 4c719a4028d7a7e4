package get.dukan.grocerydelivery.app.data.dto.customer.order

import get.dukan.grocerydelivery.app.domain.model.customer.order.PaymentLinkRequestData
import z6.b_2

/**
 * Field-for-field mirror of PaymentLinkRequestData. Every property keeps the same name and type,
 * so a new field needs a matching parameter there and a line in the mapper below.
 */
data class PaymentLinkRequestDataDto(
    @b_2("payment_method_id")
    val paymentMethodId: Int,
    @b_2("api_key")
    val apiKey: String,
    @b_2("callback_url")
    val callbackUrl: String,
    @b_2("customer_name")
    val customerName: String,
    @b_2("customer_email")
    val customerEmail: String,
    @b_2("customer_mobile")
    val customerMobile: Int,
    @b_2("customer_reference")
    val customerReference: Long,
    @b_2("display_currency_iso")
    val displayCurrencyIso: String,
    @b_2("invoice_value")
    val invoiceValue: Int,
    @b_2("mobile_country_code")
    val mobileCountryCode: String,
    @b_2("user_defined_field")
    val userDefinedField: String,
) {
    /**
     * A straight copy with no validation, trimming or unit conversion, so values reach the domain
     * model exactly as received.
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
