/*
 * Fetches an external app's configuration for an app code and flow, with an optional address and
 * booking, and converts a successful body with toExternalAppConfiguration. The data source's
 * Result is unwrapped, so callers get either a value or an exception.
 */
package get.dukan.grocerydelivery.app.data.repository.integrations

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations.IntegrationsDataSource
import get.dukan.grocerydelivery.app.domain.repository.integrations.IntegrationsRepository

/**
 * Holds no state beyond the data source. The call passes its arguments by name, so their order
 * need not match this method's, but the booking argument must keep the data source's spelling,
 * bookingUId.
 */
class IntegrationsRepositoryImpl(
    private val integrationsDataSource: IntegrationsDataSource
) : IntegrationsRepository {

    /**
     * A failed call rethrows its exception, and a successful one with a null body throws
     * EmptyBodyException.
     */
    override suspend fun getExternalAppConfiguration(
        addressId: Int?,
        appCode: String,
        flow: String,
        bookingUid: String?
    ) = when (val result = integrationsDataSource.getExternalAppConfiguration(
            appCode = appCode,
            addressId = addressId,
            flow = flow,
            bookingUId = bookingUid
        )) {
        is Result.Success -> result.data?.toExternalAppConfiguration() ?: throw EmptyBodyException()
        is Result.Error -> throw result.exception
    }

}
