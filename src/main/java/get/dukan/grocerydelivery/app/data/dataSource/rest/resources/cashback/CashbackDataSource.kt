/*
 * Contract for fetching a vendor's redeemable cashback pages, with the outcome held in a
 * ResultWrapper rather than a raw HTTP Response.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback

import com.dallevik.core.data.rest.response.PagingResponse
import get.dukan.grocerydelivery.app.data.dataSource.rest.response.ResultWrapper
import get.dukan.grocerydelivery.app.data.dto.cashback.CashbackRedeemableDto

interface CashbackDataSource {
    suspend fun getCashbackRedeemable(vendorId: Int): ResultWrapper<PagingResponse<CashbackRedeemableDto>>
}
