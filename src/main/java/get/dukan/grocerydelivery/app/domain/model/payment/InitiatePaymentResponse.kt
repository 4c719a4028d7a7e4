/*
 * Holds the result of starting a payment: the session id, country code, saved cards and session
 * script URL.
 */
package get.dukan.grocerydelivery.app.domain.model.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InitiatePaymentResponse(
    val sessionId: String,
    val countryCode: String,
    val savedCards: List<CustomerSavedCard>,
    val sessionScriptUrl: String
) : Parcelable
