/*
 * Immutable holder of a session id, country code, session script URL and the customer's saved
 * cards.
 */
package get.dukan.grocerydelivery.app.domain.model.unlimited

import get.dukan.grocerydelivery.app.domain.model.payment.CustomerSavedCard

data class UnlimitedSavedCardsResponse constructor(
    val sessionId: String,
    val countryCode: String,
    val sessionScriptUrl: String,
    val cards: List<CustomerSavedCard>
)
