/*
 * Holds an optional USD exchange rate, so callers must handle a missing rate.
 */
package get.dukan.grocerydelivery.app.domain.model.configuration

data class ConfigurationUtils(val usdExchangeRate: Double?)
