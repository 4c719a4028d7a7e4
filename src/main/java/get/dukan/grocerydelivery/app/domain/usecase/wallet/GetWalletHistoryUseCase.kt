package get.dukan.grocerydelivery.app.domain.usecase.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

/**
 * One page of the wallet's transactions in the given country.
 */
class GetWalletHistoryUseCase(
    private val walletRepository: WalletRepository
) {
    suspend fun getWalletHistory(page: Int, countryCode: String): List<WalletHistory> =
        walletRepository.getWalletHistory(countryCode, page, PER_PAGE)

    companion object {
        const val PER_PAGE = 20
    }
}
