package get.dukan.grocerydelivery.app.data.repository.integrations

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSource
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository

class IntegrationsRepositoryImpl(
    private val integrationsDataSource: IntegrationsDataSource
) : IntegrationsRepository {

    /**
     * The caller's limit is sent as the data source's count. A failed call rethrows its exception,
     * and a successful one with a null body throws EmptyBodyException.
     */
    override suspend fun getExternalAppConfiguration(
        limit: Int?,
        code: String,
        name: String,
        configType: String?
    ) = when (val result = integrationsDataSource.getExternalAppConfiguration(
            appCode = code,
            addressId = limit,
            flow = name,
            bookingUId = configType
        )) {
        is Result.Success -> result.data?.toExternalAppConfiguration() ?: throw EmptyBodyException()
        is Result.Error -> throw result.exception
    }

}
