/*
 * Contract for fetching the home configuration, returning an ApiResult wrapper instead of a raw
 * Retrofit Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.homeConfiguration

import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeMainDto

interface HomeConfigurationDataSource {

    /**
     * Latitude and longitude are strings, matching the query parameters.
     */
    suspend fun getHomeConfiguration(
        countryShortCode: String,
        latitude: String,
        longitude: String
    ): ApiResult<HomeMainDto>

}
