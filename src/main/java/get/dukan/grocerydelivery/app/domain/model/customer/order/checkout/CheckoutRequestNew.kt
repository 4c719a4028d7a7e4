/*
 * Parcelable checkout payload for one store and its CheckoutProductNew lines, where every other
 * field defaults to null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import get.dukan.grocerydelivery.app.domain.model.address.Address

/**
 * Fields declared var, such as addressId or pickupTime, can be set on an instance after it is
 * built.
 */
@Parcelize
data class CheckoutRequestNew(
    val storeId: Int,
    val lat: Double? = null,
    val lng: Double? = null,
    val promoCodeId: Int? = null,
    var addressId: Int? = null,
    val products: List<CheckoutProductNew>,
    var paymentMethodId: Int? = null,
    var pickupTime: String? = null,
    var additionalInfo: String? = null,
    var address: Address? = null,
): Parcelable
