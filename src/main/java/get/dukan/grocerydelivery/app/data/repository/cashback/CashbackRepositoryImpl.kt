/*
 * Converts the cashback data source's Result for one store into domain cashback-redeemable items,
 * so callers get either a list or a thrown exception instead of a Result wrapper.
 */
package get.dukan.grocerydelivery.app.data.repository.cashback

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.cashback.CashbackDataSource
import get.dukan.grocerydelivery.app.domain.repository.cashback.CashbackRepository

class CashbackRepositoryImpl(
    private val dataSource: CashbackDataSource
) : CashbackRepository {

    override suspend fun getCashbackRedeemable(
        storeId: Int
    ) = when (val result = dataSource.getCashbackRedeemable(storeId)) {
        is Result.Success -> {
            // A success with no body counts as a failure here, not as an empty list.
            val response = result.data ?: throw EmptyBodyException()
            response.data.map { it.toCashbackRedeemable() }
        }

        is Result.Error -> throw result.exception
    }
}
