/*
 * Holds the data for checking out at one store: products, optional coordinates, address, payment
 * and promotion choices. Most fields are vars, so they can be set after the object is built.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import get.dukan.grocerydelivery.app.domain.model.address.Address
import get.dukan.grocerydelivery.app.domain.model.payment.PaymentRequest
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 * shouldClaimUnlimitedFreeTrial has no default, so every caller must pass it, even as null.
 */
@Parcelize
data class CheckoutRequest(
    val storeId: Int,
    val lat: Double? = null,
    val lng: Double? = null,
    var promotionId: Int? = null,
    var promotionBinNumbers: List<String> = listOf(),
    var addressId: Int? = null,
    val products: List<CheckoutProduct>,
    var paymentMethodId: Int? = null,
    var pickupTime: String? = null,
    var additionalInfo: String? = null,
    var address: Address? = null,
    var payment: PaymentRequest? = null,
    var shouldClaimUnlimitedFreeTrial: Boolean?,
    var cashbacks: List<String>? =  null,
    var creditCardSelected: CreditCardSelected? = null,
) : Parcelable
