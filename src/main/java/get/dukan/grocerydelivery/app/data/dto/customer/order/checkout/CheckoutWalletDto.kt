/*
 * Holds the wallet part of a checkout response as Gson reads it, with every field kept as a raw
 * string, and converts it into the domain CheckoutWallet.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.dallevik.core.enum_.ActiveStatus
import com.dallevik.core.enum_.ChoiceOption
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutWallet

data class CheckoutWalletDto(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("applied_balance")
    val appliedBalance: String,
    @SerializedName("is_supported_in_country")
    val isSupportedInCountry: String,
    @SerializedName("status")
    val status: String,
) {
    /**
     * The two balances pass through unchanged as strings; only the country-support flag and the
     * status are parsed into enums via fromValue.
     */
    fun toCheckoutWallet(): CheckoutWallet {
        return CheckoutWallet(
            balance = balance,
            appliedBalance = appliedBalance,
            isSupportedInCountry = ChoiceOption.fromValue(isSupportedInCountry),
            status = ActiveStatus.fromValue(status),
        )
    }
}
