/*
 * Implements IntegrationsDataSource by delegating to PublicApiFunctions inside safeApiResult; the
 * parameters pass through in the same order and are not converted.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations

import get.dukan.grocerydelivery.app.data.dto.integrations.ExternalAppResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class IntegrationsDataSourceImpl constructor(private val publicApiFunctions: PublicApiFunctions) :
    IntegrationsDataSource {

    override suspend fun getExternalAppConfiguration(
        appCode: String,
        addressId: Int?,
        flow: String,
        bookingUId: String?,
    ): Result<ExternalAppResponseDto?> {
        // The request is passed as a lambda and not called here, so it runs inside safeApiResult;
        // the label identifies this endpoint.
        return safeApiResult(
            {
                publicApiFunctions.getExternalAppConfiguration(
                    appCode,
                    addressId,
                    flow,
                    bookingUId
                )
            },
            "getExternalAppConfiguration API"
        )
    }
}
