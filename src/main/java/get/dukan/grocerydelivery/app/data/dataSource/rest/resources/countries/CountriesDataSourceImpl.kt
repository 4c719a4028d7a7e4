/*
 * Implements CountriesDataSource by wrapping PublicApiFunctions.getCountries in safeApiResult with
 * a place label. Callers therefore get a ResultWrapper instead of a Retrofit Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ResultWrapper
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.country.CountryDto

class CountriesDataSourceImpl(private val publicApi: PublicApiFunctions) :
    CountriesDataSource {
    override suspend fun getCountries(): ResultWrapper<List<CountryDto>> {
        // Passes the request itself as a lambda, not its already computed result.
        return safeApiResult(
            call = { publicApi.getCountries() },
            place = "getCountries API"
        )
    }
}
