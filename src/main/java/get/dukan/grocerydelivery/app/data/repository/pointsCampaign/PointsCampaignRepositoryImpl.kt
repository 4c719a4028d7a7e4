/*
 * Looks up a points campaign by code through the data source and maps the first returned item to a
 * PointsCampaign, or returns null if the body has no items.
 */
package get.dukan.grocerydelivery.app.data.repository.pointsCampaign

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.data.dto.pointsCampaign.PointsCampaignDto
import get.dukan.grocerydelivery.app.domain.model.pointsCampaign.PointsCampaign
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import apiresult.ApiSuccess
import campaignrepository.PointsCampaignRepository
import campaigndatasource.PointsCampaignDataSource

class PointsCampaignRepositoryImpl(private val api: PointsCampaignDataSource) :
    PointsCampaignRepository {
    /**
     * A success with null data throws EmptyBodyException, while a result that is not Success is
     * cast to ApiResult.Error and its error is thrown.
     */
    override suspend fun getPointsCampaign(code: String): PointsCampaign? {
        val response = api.getPointsCampaign(code)
        return if (response is ApiResult.Success) {
            if (response.data == null)
                throw EmptyBodyException()
            val body = response.data as ApiSuccess
            // An empty item list gives null rather than an exception.
            if (body.count() == 0)
                return null
            // Items after the first are ignored, and the cast throws ClassCastException if the
            // item is not a PointsCampaignDto.
            val pointCampaign = body.items()[0] as PointsCampaignDto
            return  pointCampaign.toPointCampaign()
        } else throw (response as ApiResult.Error).error
    }
}
