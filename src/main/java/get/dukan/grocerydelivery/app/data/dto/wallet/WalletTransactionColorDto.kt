/*
 * Turns the amount and badge color names of a wallet transaction into
 * WalletPaymentTransactionColor values for the domain model.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.dallevik.core.enum_.WalletPaymentTransactionColor
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletTransactionColor

data class WalletTransactionColorDto(
    @SerializedName("amount") val amount: String,
    @SerializedName("badge") val badge: String,
) {

    /**
     * Each field is matched against the enum's value strings by exact, case-sensitive equality; a
     * string that matches no entry falls back to DEFAULT instead of throwing.
     */
    fun toWalletTransactionColor(): WalletTransactionColor {

        return WalletTransactionColor(
            amount = WalletPaymentTransactionColor.values().firstOrNull { it.value == amount } ?: WalletPaymentTransactionColor.DEFAULT,
            badge = WalletPaymentTransactionColor.values().firstOrNull { it.value == badge } ?: WalletPaymentTransactionColor.DEFAULT
        )
    }
}
