/*
 * Contract for loading countries, reporting success or failure through a ResultWrapper around the
 * CountryDto list.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries

import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ResultWrapper
import get.dukan.grocerydelivery.app.data.dto.country.CountryDto

interface CountriesDataSource {
    suspend fun getCountries(): ResultWrapper<List<CountryDto>>
}
