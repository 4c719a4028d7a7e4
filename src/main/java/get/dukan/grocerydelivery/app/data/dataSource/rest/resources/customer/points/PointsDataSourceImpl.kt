/*
 * Fetches the current customer's points from the REST API and returns the response wrapped in
 * ApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.points

import com.dallevik.core.data.rest.response.safeApiCall
import remote.ApiService
import get.dukan.grocerydelivery.app.data.dto.customer.points.CustomerPointsDto
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import result.ApiSuccess
import points.PointsDataSource

class PointsDataSourceImpl(
    private val api: ApiService
) : PointsDataSource {

    /**
     * The request goes in as a lambda, so safeApiCall runs it itself; the second argument is a
     * fixed label for this call.
     */
    override suspend fun getCustomerPoints(): ApiResult<ApiSuccess<CustomerPointsDto>> =
        safeApiCall({ api.getCustomerPoints() }, "getPoints API")
}
