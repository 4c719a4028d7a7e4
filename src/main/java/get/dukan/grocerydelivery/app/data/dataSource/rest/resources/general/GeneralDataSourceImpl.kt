/*
 * Implements GeneralDataSource by forwarding countryCode unchanged to publicApi.getSupportPages
 * inside safeApiResult, which produces the declared Result; the place text names the call for that
 * helper.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.general

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class GeneralDataSourceImpl (
    private val publicApi: PublicApiFunctions
) : GeneralDataSource {

    /** Get Support Page Details **/
    override suspend fun getSupportPages(countryCode: String) = safeApiResult(call = { publicApi.getSupportPages(countryCode) },
        place = "getSupportPages Api")

}
