/*
 * Implements HubDataSource by passing its arguments to PublicApiFunctions inside safeApiResult,
 * with no conversion.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.hub

import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class HubDataSourceImpl constructor(private val publicApiFunctions: PublicApiFunctions) :
    HubDataSource {

    override suspend fun getHub(
        verticalId: Int, hubType: String?, isoTwoCode: String, lat: String, addressId: Int?,
        lng: String
    ): Result<LegoResponseDto?> {
        return safeApiResult(
            { publicApiFunctions.getHub(verticalId, isoTwoCode, lat, lng, addressId, hubType) },
            "getHub API"
        )
    }
}
