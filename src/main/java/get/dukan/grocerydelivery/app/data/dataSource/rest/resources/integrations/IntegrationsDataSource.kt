/*
 * Contract for fetching an external app's configuration as a Result, keyed by app code and flow,
 * with an optional address id and booking id.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.integrations

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.integrations.ExternalAppResponseDto

interface IntegrationsDataSource {
    suspend fun getExternalAppConfiguration(
        appCode: String,
        addressId: Int?,
        flow: String,
        bookingUId: String?
    ): Result<ExternalAppResponseDto?>
}
