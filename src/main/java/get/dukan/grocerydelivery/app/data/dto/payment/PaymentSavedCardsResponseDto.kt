/*
 * Wraps the saved-cards list reply; its cards share CustomerSavedCardDto's shape and mapping.
 */
package get.dukan.grocerydelivery.app.data.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentSavedCardsResponseDto(@SerializedName("saved_cards") val savedCards: List<CustomerSavedCardDto>)
