package get.dukan.grocerydelivery.app.domain.usecase.wallet

import get.dukan.grocerydelivery.app.domain.repository.preference.PreferenceRepository
import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

/**
 * Gives the wallet view model the wallet repository and the preferences holding the selected
 * country, whose wallet is read.
 */
class GetWalletUseCase(
    val walletRepository: WalletRepository,
    val userPreferences: PreferenceRepository
)
