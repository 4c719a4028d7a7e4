package get.dukan.grocerydelivery.app.data.repository.hubConfiguration

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub.HubDataSource
import get.dukan.grocerydelivery.app.domain.repository.hubConfiguration.HubConfigurationRepository

class HubConfigurationRepositoryImpl(
    private val hubDataSource: HubDataSource
) : HubConfigurationRepository {
    /**
     * Arguments are passed by position, and addressId goes before lng, unlike this method's
     * order. Keep that in step when editing either signature. Failures and null bodies throw.
     */
    override suspend fun getHub(
        verticalId: Int,
        hubType: String?,
        isoTwoCode: String,
        lat: String,
        lng: String,
        addressId: Int?
    ) = when (val result =
        hubDataSource.getHub(verticalId, hubType, isoTwoCode, lat, addressId, lng)) {
        is Result.Error -> throw result.exception
        is Result.Success -> result.data?.toLegoResponse() ?: throw EmptyBodyException()
    }
}
