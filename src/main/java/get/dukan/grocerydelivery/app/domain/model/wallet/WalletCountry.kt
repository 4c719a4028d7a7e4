/*
 * Holds a country's two-letter ISO code and the currency code used for display.
 */
package get.dukan.grocerydelivery.app.domain.model.wallet

data class WalletCountry(val isoTwoCode: String, val displayCurrencyCode: String)
