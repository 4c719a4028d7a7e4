/*
 * Converts a wallet payment DTO parsed by Gson into the domain WalletPayment, turning the nullable
 * nested methods DTO and the string support flag into domain values.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletPayment

data class WalletPaymentDto(
    @SerializedName("cc_payment_method")
    val paymentMethods: PaymentMethodsDto?,
    @SerializedName("is_embedded_cc_supported")
    val isEmbeddedCreditCardSupported: String?,
){
    /**
     * A null support flag is passed on as an empty string, not as null; nested methods stay null
     * when absent.
     */
    fun toPayment(): WalletPayment {
        return WalletPayment(
            paymentMethods = paymentMethods?.toPaymentMethods(),
            ChoiceOption.fromValue(isEmbeddedCreditCardSupported.orEmpty())
        )
    }
}
