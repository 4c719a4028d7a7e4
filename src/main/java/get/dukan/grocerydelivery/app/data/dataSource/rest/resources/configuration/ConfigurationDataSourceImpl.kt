package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.configuration

import api.ApiService
import com.dallevik.core.data.rest.response.safeApiResult
import configuration.ConfigurationDataSource
import get.dukan.grocerydelivery.app.data.dto.configuration.ConfigurationRequestDto
import get.dukan.grocerydelivery.app.data.dto.configuration.ConfigurationResponseDto
import result.ApiResponse

/**
 * Configuration data source that forwards to ApiService; errors come back as ApiResponse.Failure
 * rather than exceptions.
 */
class ConfigurationDataSourceImpl(val api: ApiService) : ConfigurationDataSource {
    /**
     * The lambda is called inside safeApiResult, so failures are logged under the tag
     * "getCustomerConfiguration API".
     */
    override suspend fun getCustomerConfiguration(dto: ConfigurationRequestDto): ApiResponse<ConfigurationResponseDto> =
        safeApiResult({ api.getCustomerConfiguration(dto) }, "getCustomerConfiguration API")
}
