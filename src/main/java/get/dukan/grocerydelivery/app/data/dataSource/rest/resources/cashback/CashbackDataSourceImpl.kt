/*
 * Implements CashbackDataSource by passing the vendor id to
 * PublicApiFunctions.getCashbackRedeemable inside safeApiResult. That helper receives the request
 * as a lambda plus a place label naming it.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dataSource.rest.PublicApiFunctions
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ResultWrapper
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.safeApiResult
import get.dukan.grocerydelivery.app.data.dto.cashback.CashbackRedeemableDto

class CashbackDataSourceImpl(private val publicApi: PublicApiFunctions) : CashbackDataSource {
    override suspend fun getCashbackRedeemable(vendorId: Int): ResultWrapper<PagingResponse<CashbackRedeemableDto>> {
        // The request is handed over unexecuted as a lambda, so safeApiResult controls when it
        // runs.
        return safeApiResult(
            call = { publicApi.getCashbackRedeemable(vendorId) },
            place = "getCashbackRedeemable API"
        )
    }
}
