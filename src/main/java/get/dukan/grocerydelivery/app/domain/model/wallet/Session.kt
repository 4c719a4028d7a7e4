/*
 * Plain, non-Parcelable value grouping a session id, country code, saved cards and session
 * scripts.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard

data class Session(
    val sessionId: String,
    val countryCode: String,
    val savedCards: List<CustomerSavedCard>,
    val sessionScripts: SessionScripts
)
