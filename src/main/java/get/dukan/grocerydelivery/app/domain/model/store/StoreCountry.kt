/*
 * Pairs a store's currency code with its country code.
 */
package get.dukan.grocerydelivery.app.domain.model.store

data class StoreCountry(
    val currencyCode: String,
    val countryCode: String
)
