/*
 * Retrofit endpoint that takes no parameters and returns the country list as a raw Response of
 * CountryDto items.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.countries

import get.dukan.grocerydelivery.app.data.dto.country.CountryDto
import retrofit2.Response
import retrofit2.http.GET

interface CountriesApi {
    @GET("customer/v1/countries")
    suspend fun getCountries(): Response<List<CountryDto>>
}
