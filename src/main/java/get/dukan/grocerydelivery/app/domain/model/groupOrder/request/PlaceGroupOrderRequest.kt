/*
 * Gathers the optional address, payment, promotion, pickup, cashback and card choices sent when
 * placing a group order.
 */
package get.dukan.grocerydelivery.app.domain.model.groupOrder.request

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CreditCardSelected
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentRequest
import kotlinx.parcelize.Parcelize

/**
 * This is a plain class, so it has no generated equals or copy. shouldClaimUnlimitedFreeTrial and
 * cashbacks have no defaults and must be passed, even as null.
 */
@Parcelize
class PlaceGroupOrderRequest(
    val addressId: Int? = null,
    val paymentMethodId: Int? = null,
    val promotionId: Int? = null,
    val pickupTime: String? = null,
    val additionalInfo: String? = null,
    var payment: PaymentRequest? = null,
    var shouldClaimUnlimitedFreeTrial: Boolean?,
    var cashbacks: List<String>?,
    var creditCardSelected: CreditCardSelected? = null,
) : Parcelable
