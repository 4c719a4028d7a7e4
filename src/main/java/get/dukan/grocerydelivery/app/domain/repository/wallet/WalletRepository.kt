/*
 * Declares suspend calls that fetch a wallet and a page of its history, both keyed by isoTwoCode.
 */
package get.dukan.grocerydelivery.app.domain.repository.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.Wallet
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory

interface WalletRepository {
    suspend fun getWalletHistory(isoTwoCode: String, page: Int, perPage: Int): List<WalletHistory>
    suspend fun getWallet(isoTwoCode: String): Wallet
}
