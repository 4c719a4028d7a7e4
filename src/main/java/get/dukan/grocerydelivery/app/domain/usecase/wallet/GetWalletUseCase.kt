/*
 * Loads the wallet for the country stored in preferences; the country is asked for again on every
 * call, so a change of country applies to the next call.
 */
package get.dukan.grocerydelivery.app.domain.usecase.wallet

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

/**
 * The customer's wallet in the selected country.
 */
class GetWalletUseCase(
    val walletRepository: WalletRepository,
    val userPreferences: PreferenceRepository
) {
    suspend operator fun invoke() = walletRepository.getWallet(userPreferences.getCountryCode())
}
