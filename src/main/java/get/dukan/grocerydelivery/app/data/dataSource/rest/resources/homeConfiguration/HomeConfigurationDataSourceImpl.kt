/*
 * Implements the home configuration data source by forwarding the request to PublicApiFunctions
 * and wrapping that call in safeApiResult, which returns the ApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.homeConfiguration

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeMainDto

class HomeConfigurationDataSourceImpl(
    private val publicApi: PublicApiFunctions
) : HomeConfigurationDataSource {

    /**
     * Arguments are passed positionally as country code, latitude, longitude. The place label goes
     * to safeApiResult together with the call lambda.
     */
    override suspend fun getHomeConfiguration(
        countryShortCode: String,
        latitude: String,
        longitude: String
    ): ApiResult<HomeMainDto> = safeApiResult(
        place = "getHome API",
        call = {
            publicApi.getHomeConfiguration(countryShortCode, latitude, longitude)
        })


}
