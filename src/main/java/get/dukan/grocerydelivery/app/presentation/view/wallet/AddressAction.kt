package get.dukan.grocerydelivery.app.presentation.view.wallet

import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory

/**
 * A tap on one wallet transaction row.
 */
interface AddressAction {
    fun addressClick(item: WalletHistory)
}
