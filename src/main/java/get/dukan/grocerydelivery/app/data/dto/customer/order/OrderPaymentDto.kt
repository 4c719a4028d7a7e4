/*
 * Carries an order's payment totals and method from JSON into the domain OrderPayment through
 * toOrderPayment.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderPayment

data class OrderPaymentDto(
    @SerializedName("tax_cost") val taxCost: Double?,
    @SerializedName("delivery_cost") val deliveryCost: Double?,
    @SerializedName("amount_payable") val totalPay: Double,
    @SerializedName("payment_method_description") val paymentMethodDescription: String?,
    @SerializedName("method") val paymentMethod: String?,
    @SerializedName("iso_currency_code") val currencyIsoCode: String?
) {
    fun toOrderPayment() : OrderPayment {
        // A null description or method becomes an empty string, while tax cost, delivery cost and
        // currency code pass through and may stay null.
        return OrderPayment(
            taxCost,
            deliveryCost,
            totalPay,
            paymentMethodDescription ?: "",
            paymentMethod ?: "",
            currencyIsoCode
        )
    }
}
