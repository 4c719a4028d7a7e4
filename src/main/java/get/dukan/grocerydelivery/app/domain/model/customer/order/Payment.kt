/*
 * Holds a payment link and a success redirection URL, either of which may be null.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    val successRedirectionUrl: String?,
    val paymentLink: String?,
    ): Parcelable
