/*
 * Fetches the customer's points through the data source and turns the first returned item into a
 * CustomerPoints, returning null when the success body holds no items.
 */
package get.dukan.grocerydelivery.app.data.repository.customer.points

import com.dallevik.core.data.rest.response.EmptyBodyException
import get.dukan.grocerydelivery.app.data.dto.customer.points.CustomerPointsDto
import get.dukan.grocerydelivery.app.domain.model.customer.point.CustomerPoints
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ApiResult
import apiresult.ApiSuccess
import pointsrepository.PointsRepository
import pointsdatasource.PointsDataSource

class PointsRepositoryImpl(
    private val api: PointsDataSource
) : PointsRepository {

    /**
     * A success with null data throws EmptyBodyException, and any other result rethrows the error
     * it carries, so callers must handle exceptions; null only means an empty item list.
     */
    override suspend fun getPoints(): CustomerPoints? {
        val response = api.getCustomerPoints()
        return if (response is ApiResult.Success) {
            if (response.data == null)
                throw EmptyBodyException()
            val body = response.data as ApiSuccess
            if (body.count() == 0)
                return null
            // Only index 0 is read, so any further items are ignored, and an item that is not a
            // CustomerPointsDto fails the cast.
            val pointsDto = body.items()[0] as CustomerPointsDto
            return pointsDto.toCustomerPoints()
        } else throw (response as ApiResult.Error).error
    }

}
