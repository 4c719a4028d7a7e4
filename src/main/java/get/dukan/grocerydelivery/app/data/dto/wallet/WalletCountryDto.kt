/*
 * Holds the country part of a wallet response as Gson reads it from JSON, and copies its two code
 * strings unchanged into the domain WalletCountry.
 */
package get.dukan.grocerydelivery.app.data.dto.wallet

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletCountry

data class WalletCountryDto(
    @SerializedName("iso_two_code") val isoTwoCode: String,
    @SerializedName("display_currency_code") val displayCurrencyCode: String,
) {

    fun toWalletCountry(): WalletCountry {

        return WalletCountry(
            isoTwoCode = isoTwoCode,
            displayCurrencyCode = displayCurrencyCode,
        )
    }
}
