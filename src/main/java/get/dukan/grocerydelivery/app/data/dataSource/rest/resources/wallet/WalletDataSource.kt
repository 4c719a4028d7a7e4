/*
 * Sets the data-layer contract for wallet reads. Each result is a Result around a nullable
 * payload, so callers must handle an absent body as well as the call's outcome.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet

import com.dallevik.core.data.rest.response.PagingResponse
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dto.wallet.WalletDto
import get.dukan.grocerydelivery.app.data.dto.wallet.WalletHistoryDto

interface WalletDataSource {

    suspend fun getWalletHistory(isoTwoCode: String, page: Int, perPage: Int): Result<PagingResponse<WalletHistoryDto>?>
    suspend fun getWallet(isoTwoCode: String): Result<WalletDto?>

}
