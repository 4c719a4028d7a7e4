/*
 * Maps the Gson-parsed store country object into the domain StoreCountry, carrying the currency
 * code and the value under iso_two_code.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.store.StoreCountry

/**
 * Data class for transferring store country
 */
data class StoreCountryDto(
    @SerializedName(value = "currency_code") val currencyCode: String,
    @SerializedName(value = "iso_two_code") val countryCode: String
) {
    /**
     * Both strings pass through unchanged, with no conversion or validation.
     */
    fun toStoreCountry() = StoreCountry(currencyCode = currencyCode, countryCode = countryCode)
}
