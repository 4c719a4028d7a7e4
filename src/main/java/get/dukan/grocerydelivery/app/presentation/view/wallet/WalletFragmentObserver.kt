/*
 * One observer class serves all the wallet screen's LiveData streams and picks its job by the kind
 * number given at construction. Kind 0 navigates, 1 shows an error dialog, 2 switches the loading
 * views, 3 shows the balance and 4 fills the transaction list. Any other kind reads a boolean that
 * toggles the shimmer and the enable button. Each branch casts the untyped value, so a kind paired
 * with the wrong stream fails with a ClassCastException. The branches read the view model's page
 * to tell a first load from a later one.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.grocerydelivery.app.domain.model.wallet.Wallet
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import timber.log.Timber
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk

class WalletFragmentObserver(private val fragment: WalletFragment, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        val directions = value as NavDirections
        // Any exception from navigate is logged and swallowed, so the screen stays open.
        try {
          fragment.findNavController().navigate(directions)
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
      1 -> {
        val error = value as Throwable
        DialogBuilder.showDialog(
          fragment.requireContext(),
          !ErrorBehaviorHelper.isNetworkError(error),
          message = error.message.orEmpty(),
          // A network error leaves the wallet screen
          onOk = DispatchingThunk(18, error, fragment) as () -> Unit
        )?.show()
      }
      2 -> {
        val pystate = value as IBaseViewModel.Progress
        with(fragment.binding) {
          if (pystate == IBaseViewModel.Progress.PROCESSING) {
            transactionsRV.setIsLoading(true)
            // Page 1 replaces the whole list area with the shimmer. Later pages keep the list on
            // screen and show only the bottom spinner.
            if (fragment.viewModel.page == 1) {
              transactionsContainer.isVisible = false
              transactionsShimmerCard.isVisible = true
              walletDisabledView.isVisible = false
              transactionsShimmerCard.startShimmer()
            } else {
              bottomProgressBar.isVisible = true
            }
          } else {
            transactionsRV.setIsLoading(false)
            transactionsShimmerCard.stopShimmer()
            transactionsShimmerCard.isVisible =
              false
            bottomProgressBar.isVisible = false
            // For guests the enabled and disabled views stay as they were. A null
            // walletEnabledEvent value counts as disabled, because the check is for true.
            with(fragment.viewModel) {
              if (!userInteractor.isGuest()) {
                if (walletEnabledEvent.value == true) {
                  transactionsContainer.isVisible = true
                  enableWalletButton.isVisible = true
                  transactionsTitle.isVisible = true
                  walletDisabledView.isVisible = false
                } else {
                  transactionsContainer.isVisible = false
                  enableWalletButton.isVisible = false
                  transactionsTitle.isVisible = false
                  walletDisabledView.isVisible = true

                }
              }
            }
          }
        }
      }
      3 -> {
        val wallet = value as Wallet
        fragment.binding.walletAmountTV.text = wallet.balance
      }
      4 -> {
          val transactions = value as List<WalletHistory>
          with(fragment.binding) {
              // An empty first page shows the empty view. An empty later page goes to the else
              // branch and appends nothing.
              if (transactions.isEmpty() && fragment.viewModel.page == 1) {
                  noTransactionView.isVisible = true
                  transactionsRV.isVisible = false
              } else {
                  noTransactionView.isVisible = false
                  transactionsRV.isVisible = true
                  transactionsRV.evaluateLastPage(transactions.size)
                  // Page 1 builds a new adapter over a mutable copy so later pages can append to
                  // its items. For example, 20 items followed by a page of 5 gives
                  // notifyItemRangeInserted(20, 5).
                  if (fragment.viewModel.page == 1) {
                      fragment.transactionsAdapter = TransactionsAdapter(
                          fragment.requireContext(),
                          transactions.toMutableList(),
                          TransactionClickListener(fragment)
                      )
                      transactionsRV.adapter = fragment.transactionsAdapter
                  } else {
                      // If no adapter exists yet, a later page is dropped without being shown.
                      fragment.transactionsAdapter?.apply {
                          val start = items.size
                          items.addAll(transactions)
                          notifyItemRangeInserted(start, transactions.size)
                      }
                  }
              }
          }
      }
      else -> {
        // True shows the shimmer card, hides the enable button and disables pull-to-refresh. False
        // does the reverse.
        val showWallet = value as Boolean
        with(fragment.binding) {
          transactionShimmerLayoutCard.root.isVisible = showWallet
          walletSwipeLayout.isEnabled = !showWallet
          enableWalletButton.isVisible = !showWallet
        }
      }
    }
  }
}
