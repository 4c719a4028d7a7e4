/*
 * Holds a WalletRepository passed to the constructor as its only member.
 */
package get.dukan.grocerydelivery.app.domain.usecase.wallet

import get.dukan.grocerydelivery.app.domain.repository.wallet.WalletRepository

class GetWalletPaymentMethodsUseCase(
    private val repository: WalletRepository
) {
}
