/*
 * Parses the saved-cards reply and flattens it into the domain UnlimitedSavedCardsResponse. From
 * the scripts object only the credit-card script URL is kept, and each card goes through its own
 * toCustomerSavedCard mapping.
 */
package get.dukan.grocerydelivery.app.data.dto.unlimited

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.payment.CustomerSavedCardDto
import get.dukan.grocerydelivery.app.data.dto.payment.MFSessionScriptsDto
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedSavedCardsResponse

data class UnlimitedSavedCardsResponseDto(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("session_scripts")
    val sessionScripts: MFSessionScriptsDto,
    @SerializedName("customer_saved_cards")
    val cards: List<CustomerSavedCardDto>,
) {
    fun toUnlimitedSavedCardsResponse(): UnlimitedSavedCardsResponse {
        // Positional arguments must follow the domain constructor's order; an empty card list maps
        // to an empty list.
        return UnlimitedSavedCardsResponse(
            sessionId,
            countryCode,
            sessionScripts.creditCardScriptUrl,
            cards.map { it.toCustomerSavedCard() },
        )
    }
}
