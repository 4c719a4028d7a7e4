/*
 * Implements HomeDataSource by forwarding to PublicApiFunctions, with the call wrapped by
 * safeApiResult.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.home

import get.dukan.grocerydelivery.app.data.dto.lego.LegoResponseDto

import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class HomeDataSourceImpl constructor(private val publicApiFunctions: PublicApiFunctions) :
    HomeDataSource {

    override suspend fun getHome(
        lat: Double?,
        lng: Double?,
        addressId: Int?,
        isoTwoCode: String?,
    ): Result<LegoResponseDto?> {
        // safeApiResult gets the suspending request as a lambda, plus a label naming the call.
        return safeApiResult(
            { publicApiFunctions.getHome(isoTwoCode, lat?.toString(), lng?.toString(), addressId) },
            "getHome API"
        )
    }
}
