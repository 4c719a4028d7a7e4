/*
 * Carries session, card token, card BIN and bypass3ds values, each of which defaults to null.
 */
package get.dukan.grocerydelivery.app.domain.model.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRequest(
    val sessionId: String? = null,
    val cardToken: String? = null,
    val cardBin: String? = null,
    val bypass3ds: Boolean? = null
) : Parcelable
