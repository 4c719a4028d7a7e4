/*
 * Maps a wallet response into the domain Wallet: the balance stays as text, the nested country is
 * converted by its own mapper, and the status string is resolved to EnabledStatus.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.dallevik.core.enum_.EnabledStatus
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.Wallet

data class WalletDto(
    @SerializedName("wallet_status") val walletStatus: String?,
    @SerializedName("balance") val balance: String,
    @SerializedName("country") val country: WalletCountryDto
) {

    /**
     * A null wallet_status is replaced by an empty string before EnabledStatus.fromValue, so that
     * lookup always gets a non-null argument.
     */
    fun toWallet(): Wallet {


        return Wallet(
            walletStatus = EnabledStatus.fromValue(walletStatus ?: ""),
            balance = balance,
            country = country.toWalletCountry()
        )
    }
}
