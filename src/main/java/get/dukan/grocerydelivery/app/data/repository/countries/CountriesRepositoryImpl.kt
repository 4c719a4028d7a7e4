/*
 * Fetches countries through the data source and returns them as domain objects, rethrowing the
 * exception carried by any Error result.
 */
package get.dukan.grocerydelivery.app.data.repository.countries

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries.CountriesDataSource
import get.dukan.grocerydelivery.app.domain.repository.countries.CountriesRepository

class CountriesRepositoryImpl(
    private val dataSource: CountriesDataSource
) : CountriesRepository {

    override suspend fun getCountries() = when (val result = dataSource.getCountries()) {
        is Result.Success -> {
            val response = result.data ?: throw EmptyBodyException()
            // The country body is itself the list, not wrapped in a data field, so each entry maps
            // straight to a domain country.
            response.map { it.toCountry() }
        }

        is Result.Error -> throw result.exception
    }

}
