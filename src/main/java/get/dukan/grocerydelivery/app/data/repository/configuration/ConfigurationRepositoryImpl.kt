/*
 * Loads a customer's configuration over the API and converts it to the domain model. The customer
 * id is wrapped in a request DTO and the data source's ApiResponse is unwrapped, so only a
 * successful non-null body reaches the mapper. A failure rethrows its own exception and a null
 * body throws EmptyBodyException, so callers get either a mapped configuration or an exception.
 */
package get.dukan.grocerydelivery.app.data.repository.configuration

import apiresult.ApiResponse
import com.dallevik.core.data.rest.response.EmptyBodyException
import configuration.CustomerConfigurationRepository
import configurationapi.ConfigurationDataSource
import configurationmapper.ConfigurationMapper
import get.dukan.grocerydelivery.app.data.dto.configuration.ConfigurationRequestDto
import get.dukan.grocerydelivery.app.domain.model.configuration.CustomerConfiguration

class ConfigurationRepositoryImpl(
    private val api: ConfigurationDataSource, private val mapper: ConfigurationMapper
) : CustomerConfigurationRepository {

    override suspend fun getCustomerConfiguration(
        customerId: String
    ): CustomerConfiguration {
        val response =
            api.fetchConfiguration(ConfigurationRequestDto(customerId = customerId))
        val customerConfiguration = when (response) {
            is ApiResponse.Success -> response.data ?: throw EmptyBodyException()
            is ApiResponse.Failure -> throw response.exception
        }
        return mapper.toCustomerConfiguration(customerConfiguration)
    }
}
