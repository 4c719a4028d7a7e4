/*
 * Parcelable payment summary for an order: the amount payable and payment method are always
 * present, while tax, delivery cost and currency may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPayment(
    val taxCost: Double?,
    val deliveryCost: Double?,
    val amountPayable: Double,
    val paymentMethodDescription: String,
    val paymentMethod: String,
    val currencyIsoCode: String?
): Parcelable
