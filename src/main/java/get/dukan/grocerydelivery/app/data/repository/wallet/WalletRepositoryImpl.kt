package get.dukan.grocerydelivery.app.data.repository.wallet

import com.dallevik.core.data.rest.response.EmptyBodyException
import com.dallevik.core.data.rest.response.Result
import get.dukan.grocerydelivery.app.data.dataSource.rest.resources.wallet.WalletDataSource
import get.dukan.grocerydelivery.app.domain.model.wallet.Wallet
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

class WalletRepositoryImpl(private val dataSource: WalletDataSource) : WalletRepository {
    /**
     * page and perPage go to the data source unchanged for paging. An empty page returns an empty
     * list, while a missing body or data list throws EmptyBodyException.
     */
    override suspend fun getWalletHistory(isoTwoCode: String, page: Int, perPage: Int): List<WalletHistory> {
        return when (val result = dataSource.getWalletHistory(isoTwoCode, page, perPage)) {
            is Result.Success -> result.data?.data?.map { it.toWalletHistory() } ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }

    override suspend fun getWallet(isoTwoCode: String): Wallet {
        return when (val result = dataSource.getWallet(isoTwoCode)) {
            is Result.Success -> result.data?.toWallet() ?: throw EmptyBodyException()
            is Result.Error -> throw result.exception
        }
    }
}
