/*
 * Holds optional payment methods and a ChoiceOption flag, and offers a helper that turns the flag
 * into a Boolean.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

import com.dallevik.core.enum_.ChoiceOption

data class WalletPayment(
    val paymentMethods: PaymentMethods?,
    val isEmbeddedCreditCardSupported: ChoiceOption

){
    fun isEmbeddedCreditCardSupportedYes() =
        isEmbeddedCreditCardSupported == ChoiceOption.YES
}
