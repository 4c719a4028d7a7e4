/*
 * Carries group order checkout inputs in a parcelable data class whose mutable, defaulted fields
 * allow building it empty and filling it later.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CreditCardSelected
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentRequest

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupOrderCheckoutRequest(
    var promotionId: Int? = null,
    var promotionBinNumbers: List<String> = listOf(),
    var addressId: Int? = null,
    var paymentMethodId: Int? = null,
    var pickupTime: String? = null,
    var additionalInfo: String? = null,
    var payment: PaymentRequest? = null,
    var shouldClaimUnlimitedFreeTrial: Boolean? = null,
    var cashbacks: List<String>? = null,
    var creditCardSelected: CreditCardSelected? = null,
) : Parcelable
