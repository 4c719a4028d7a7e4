/*
 * Holds the fields of a payment-link request under the snake_case JSON keys set by each
 * @SerializedName, and copies them one-for-one into the domain PaymentLinkRequestData.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.PaymentLinkRequestData
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each property under its annotated key, so renaming a Kotlin property
 * leaves the JSON name unchanged; customerMobile is an Int and customerReference a Long, so larger
 * numbers cannot be stored.
 */
data class PaymentLinkRequestDataDto(
    @SerializedName("payment_method_id")
    val paymentMethodId:Int,
    @SerializedName("api_key")
    val apiKey:String,

    @SerializedName("callback_url")
    val callbackUrl:String,
    @SerializedName("customer_name")
    val customerName:String,

    @SerializedName("customer_email")
    val customerEmail:String,

    @SerializedName("customer_mobile")
    val customerMobile:Int,
    @SerializedName("customer_reference")
    val customerReference:Long,
    @SerializedName("display_currency_iso")
    val displayCurrencyIso:String,
    @SerializedName("invoice_value")
    val invoiceValue:Int,
    @SerializedName("mobile_country_code")
    val mobileCountryCode:String,
    @SerializedName("user_defined_field")
    val userDefinedField:String,
) {

    fun toPaymentLinkRequestData(): PaymentLinkRequestData {
        // Arguments are positional, so their order must match the PaymentLinkRequestData
        // constructor; swapping two same-typed ones, such as callbackUrl and customerName, would
        // compile but mix up the values.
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
