package get.dukan.grocerydelivery.app.presentation.view.wallet

import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import timber.log.Timber

/**
 * Opens the order behind a transaction: tracking while the order is still on its way (status
 * below delivered, 150), its details otherwise. A transaction without an order opens nothing.
 */
class TransactionClickListener(private val fragment: WalletFragment) : AddressAction {
    override fun addressClick(item: WalletHistory) {
        val order = item.order ?: return
        val directions = if (order.status < 150) WalletFragmentDirections.ActionWalletFragmentToTrackingFragment(order.id)
        else WalletFragmentDirections.ActionWalletFragmentToOrderDetailsFragment(order.id)
        try {
            fragment.findNavController().navigate(directions)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
