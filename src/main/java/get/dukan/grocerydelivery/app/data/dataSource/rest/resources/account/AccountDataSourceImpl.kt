/*
 * Implements the account source by delegating to PublicApiFunctions. The call is wrapped in
 * safeApiResult with the label "getAccount API", producing a Result.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.account

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class AccountDataSourceImpl(
    private val publicApi: PublicApiFunctions
) : AccountDataSource {
    override suspend fun getAccount(lat: String, lng: String, isoTwoCode: String) = safeApiResult(
        call = { publicApi.getAccount(lat, lng, isoTwoCode) }, "getAccount API"
    )
}
