/*
 * Fetches the home screen configuration for a country and a latitude and longitude pair, then
 * converts the response to the domain home model. A non-success result rethrows its error's
 * exception, and a success with no body throws EmptyBodyException. Callers therefore get either a
 * model or an exception, never null.
 */
package get.dukan.grocerydelivery.app.data.repository.homeConfiguration

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.homeConfiguration.HomeConfigurationDataSource
import get.dukan.grocerydelivery.app.data.dto.homeConfiguration.HomeMainDto
import get.dukan.grocerydelivery.app.domain.model.homeConfiguration.HomeMainModel
import get.dukan.grocerydelivery.app.domain.repository.homeConfiguration.HomeConfigurationRepository

class HomeConfigurationRepositoryImpl(
    private val homeConfigurationDataSource: HomeConfigurationDataSource
) : HomeConfigurationRepository {
    override suspend fun getHomeConfigurations(
        country: String,
        latitude: String,
        longitude: String
    ): HomeMainModel {
        // The three strings are passed through unchanged and in the same order.
        val result = homeConfigurationDataSource.getHomeConfiguration(
            country,
            latitude,
            longitude
        )
        if (result !is Result.Success<HomeMainDto?>) {
            throw (result as Result.Error).exception
        }
        val response = result.data ?: throw EmptyBodyException()
        return response.toHomeMainModel()
    }

}
