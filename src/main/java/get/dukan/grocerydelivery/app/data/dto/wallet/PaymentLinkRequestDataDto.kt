package get.dukan.grocerydelivery.app.data.dto.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.PaymentLinkRequestData
import z6.b_2

data class PaymentLinkRequestDataDto(
    @b_2("payment_method_id")
    val paymentMethodId:Int,
    @b_2("api_key")
    val apiKey:String,

    @b_2("callback_url")
    val callbackUrl:String,
    @b_2("customer_name")
    val customerName:String,

    @b_2("customer_email")
    val customerEmail:String,

    @b_2("customer_mobile")
    val customerMobile:Int,
    @b_2("customer_reference")
    val customerReference:Long,
    @b_2("display_currency_iso")
    val displayCurrencyIso:String,
    @b_2("invoice_value")
    val invoiceValue:Int,
    @b_2("mobile_country_code")
    val mobileCountryCode:String,
    @b_2("user_defined_field")
    val userDefinedField:String,
) {

    /**
     * Arguments are passed by position, so their order must follow the parameters of
     * PaymentLinkRequestData. Swapping two fields of the same type, such as the String ones, would
     * still compile and silently send wrong values.
     */
    fun toPaymentLinkRequestData(): PaymentLinkRequestData {
        return PaymentLinkRequestData(
            paymentMethodId,
            apiKey,
            callbackUrl,
            customerName,
            customerEmail,
            customerMobile,
            customerReference,
            displayCurrencyIso,
            invoiceValue,
            mobileCountryCode,
            userDefinedField
        )
    }

}
