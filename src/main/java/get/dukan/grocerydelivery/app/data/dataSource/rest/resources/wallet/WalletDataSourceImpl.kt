/*
 * Implements WalletDataSource by handing each request, as a lambda, to safeApiResult together with
 * a label naming the call. The requests themselves go through PublicApiFunctions.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet

import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult

class WalletDataSourceImpl(private val publicApi: PublicApiFunctions) :
    WalletDataSource {

    override suspend fun getWalletHistory(
        isoTwoCode: String,
        page: Int,
        perPage: Int
    ) = safeApiResult(
        call = {
            publicApi.getWalletHistory(
                isoTwoCode, page, perPage
            )
        }, "getWalletHistory API"
    )

    /**
     * The platform value is fixed to "android" here, so callers of getWallet pass only isoTwoCode.
     */
    override suspend fun getWallet(isoTwoCode: String) = safeApiResult(
        call = {
            publicApi.getWallet(isoTwoCode, "android")
        }, "getWallet API"
    )

}
