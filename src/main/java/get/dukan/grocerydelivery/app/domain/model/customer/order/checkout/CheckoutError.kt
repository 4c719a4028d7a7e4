/*
 * Gathers checkout errors as nullable fields, a product list and three strings; @Parcelize
 * generates the Parcelable code, so it can be passed between Android components.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutError(
    val products: List<CheckoutErrorProduct>?,
    val deliveryAddress: String?,
    val promotion: String?,
    val cashback: String?
) : Parcelable
