/*
 * Reads a payment session from JSON, with its saved cards and script URLs, and converts it to the
 * domain Session. Each nested DTO is mapped by its own converter.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.payment.CustomerSavedCardDto
import get.dukan.grocerydelivery.app.domain.model.wallet.Session
import get.dukan.grocerydelivery.app.domain.model.wallet.SessionScripts

data class SessionDto(
    @SerializedName("session_id")
    val sessionId: String,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("customer_saved_cards")
    val savedCards: List<CustomerSavedCardDto>?,

    @SerializedName("session_scripts")
    val sessionScripts: SessionScriptsDto

) {
    /**
     * A missing card list becomes an empty list, so callers never need a null check on the cards.
     */
    fun toSession() = Session(
        sessionId,
        countryCode,
        savedCards?.map { it.toCustomerSavedCard() } ?: listOf(),
        sessionScripts = sessionScripts.toSessionScripts()
    )
}
