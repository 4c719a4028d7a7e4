/*
 * Loads a single points campaign by id from the REST API and returns its DTO wrapped in ApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.pointsCampaign

import com.dallevik.core.data.rest.response.safeApiCall
import remote.ApiService
import get.dukan.grocerydelivery.app.data.dto.pointsCampaign.PointsCampaignDto
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import result.ApiSuccess
import pointscampaign.PointsCampaignDataSource

class PointsCampaignDataSourceImpl(private val api: ApiService) : PointsCampaignDataSource {

    /**
     * The campaignId is put into the request unchanged, with no blank or format check here, and
     * the call runs inside safeApiCall through the lambda.
     */
    override suspend fun getPointsCampaign(campaignId: String): ApiResult<ApiSuccess<PointsCampaignDto>> =
        safeApiCall({ api.getPointsCampaign(campaignId) }, "getPointsCampaign API")
}
