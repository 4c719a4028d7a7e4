/*
 * Maps one wallet transaction to the domain WalletTransaction, keeping amount and translated type
 * as text, resolving the type code to an enum and converting its color block.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.dallevik.core.enum_.PaymentTransactionType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletTransaction

data class WalletTransactionDto(
    @SerializedName("amount") val amount: String,
    @SerializedName("type") val type: String,
    @SerializedName("translated_type") val translatedType: String,
    @SerializedName("color") val color: WalletTransactionColorDto
) {

    /**
     * The type is found by exact match on PaymentTransactionType.value, and any code with no
     * matching entry becomes UNKNOWN rather than failing the mapping.
     */
    fun toWalletTransaction(): WalletTransaction {

        return WalletTransaction(
            amount = amount,
            type = PaymentTransactionType.values().firstOrNull { it.value == type } ?: PaymentTransactionType.UNKNOWN,
            translatedType = translatedType,
            color = color.toWalletTransactionColor(),
        )
    }
}
