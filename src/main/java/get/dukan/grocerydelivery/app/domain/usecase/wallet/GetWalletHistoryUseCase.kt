/*
 * Loads one fixed-size page of wallet history, falling back to the selected country when the
 * caller gives none.
 */
package get.dukan.grocerydelivery.app.domain.usecase.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

/**
 * One page of wallet transactions of the wallet's country.
 */
class GetWalletHistoryUseCase(
    private val walletRepository: WalletRepository,
    private val preferenceRepository: PreferenceRepository
) {
    /**
     * An explicit countryCode wins; a null one is replaced by the stored country before the
     * repository is called.
     */
    suspend fun getWalletHistory(page: Int, countryCode: String?): List<WalletHistory> =
        walletRepository.getWalletHistory(countryCode ?: preferenceRepository.getCountryCode(), page, PAGE_SIZE)

    companion object {
        const val PAGE_SIZE = 20
    }
}
