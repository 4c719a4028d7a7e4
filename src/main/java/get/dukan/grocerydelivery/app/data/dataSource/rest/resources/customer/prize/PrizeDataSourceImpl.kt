/*
 * Implements PrizeDataSource by handing the publicApi prize call to safeApiResult, which produces
 * the declared Result; the place text labels this call for that helper.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.customer.prize

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class PrizeDataSourceImpl (
    private val publicApi:  PublicApiFunctions
) : PrizeDataSource {

    /** Get Customer Prize **/
    override suspend fun getCustomerPrize(
    ) = safeApiResult(call = { publicApi.getCustomerPrize() },
        place = "getCustomerPrize API")


}
