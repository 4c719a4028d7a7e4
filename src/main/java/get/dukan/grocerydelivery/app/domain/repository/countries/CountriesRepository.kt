/*
 * Declares one suspending call that returns the list of countries.
 */
package get.dukan.grocerydelivery.app.domain.repository.countries

import get.dukan.grocerydelivery.app.domain.model.country.Country

interface CountriesRepository {
    suspend fun getCountries(): List<Country>
}
