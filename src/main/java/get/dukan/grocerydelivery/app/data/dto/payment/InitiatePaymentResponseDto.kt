/*
 * Carries the reply that opens a payment session, as Gson decodes it, and flattens it for the
 * domain layer. Each saved card is mapped by CustomerSavedCardDto in list order. The nested script
 * object is reduced to its credit card script URL.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.payment.InitiatePaymentResponse

data class InitiatePaymentResponseDto(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("customer_saved_cards") val savedCards: List<CustomerSavedCardDto>,
    @SerializedName("session_scripts") val sessionScripts: MFSessionScriptsDto,
) {
    fun toInitiatePaymentResponse(): InitiatePaymentResponse {
        return InitiatePaymentResponse(
            sessionId = sessionId,
            countryCode = countryCode,
            savedCards = savedCards.map {
                it.toCustomerSavedCard()
            },
            sessionScriptUrl = sessionScripts.creditCardScriptUrl
        )
    }
}
