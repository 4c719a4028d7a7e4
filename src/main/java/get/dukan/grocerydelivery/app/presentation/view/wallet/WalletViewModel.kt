/*
 * Loads the wallet and pages through its transaction history, publishing each result as a
 * single-shot event for the wallet screen. getWallet fetches the wallet by the stored country
 * code, records the wallet's country and, for an enabled wallet, fetches history page `page`.
 * getWalletHistory fetches further pages with that recorded country. Both read page, which callers
 * set before each call, and both update lastPage from the page size.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import androidx.lifecycle.viewModelScope
import com.dallevik.core.util.CoroutineContextProvider
import com.dallevik.core.util.SingleLiveEvent
import get.dukan.grocerydelivery.app.domain.interactor.user.UserInteractor
import get.dukan.grocerydelivery.app.domain.model.wallet.Wallet
import get.dukan.grocerydelivery.app.domain.model.wallet.WalletHistory
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletHistoryUseCase
import get.dukan.grocerydelivery.app.domain.usecase.wallet.GetWalletUseCase
import get.dukan.grocerydelivery.app.presentation.view.base.BaseViewModel
import kotlinx.coroutines.launch

class WalletViewModel(
  userInteractor: UserInteractor,
  val getWalletUseCase: GetWalletUseCase,
  val getWalletHistoryUseCase: GetWalletHistoryUseCase,
    coroutineContextProvider: CoroutineContextProvider
) : BaseViewModel<Any>(userInteractor, coroutineContextProvider) {

  /**
   * Each event hands one result to the screen's observers: the wallet to the balance view, the
   * transactions to the list, and the enabled flag to the layout.
   */
  val walletLiveData = SingleLiveEvent<Wallet>()
  val transactionsLiveData = SingleLiveEvent<List<WalletHistory>>()
  val walletEnabledEvent = SingleLiveEvent<Boolean>()
  val skipLogin = SingleLiveEvent<Boolean>()
  /** The last page known to exist: one past the current page while pages come back full. */
  var lastPage = 1

  /** A guest skipped signing in, so there is no wallet to show. */
  fun getSkipLogin() = userInteractor.isGuest()

  /** Nothing is cached per user here: the next getWallet reads the signed-in customer's wallet. */
  fun addUserData() {
  }

    /**
     * ISO two-letter code of the last loaded wallet's country. Both history requests pass it.
     */
    var countryCode = ""
    /**
     * One-based history page to request next. Page 1 tells observers to start a fresh list.
     */
    var page = 1

  fun getWallet() {
    viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
      showProcessing()
      // The wallet is requested by the country code stored in preferences.
      val userId = getWalletUseCase.userPreferences.getCountryCode()
      val wallet = getWalletUseCase.walletRepository.getWallet(userId)
      countryCode = wallet.country.isoTwoCode
      // status ordinal 0 is an enabled wallet, 1 a disabled one
      when (wallet.walletStatus.ordinal) {
        0 -> {
          walletEnabledEvent.setValue(true)
          val transactions = getWalletHistoryUseCase.getWalletHistory(page, countryCode)
          // A short page ends the list. For example, page 3 with fewer than PAGE_SIZE items sets
          // lastPage to 3, while a full page 3 sets it to 4.
          lastPage = if (transactions.size < GetWalletHistoryUseCase.PAGE_SIZE) page else page + 1
          transactionsLiveData.setValue(transactions)
        }
        1 -> {
          walletEnabledEvent.setValue(false)
          hideProcessing()
        }
        else -> throw NoWhenBranchMatchedException()
      }
      // The wallet is published after the history, for either status.
      walletLiveData.setValue(wallet)
      hideProcessing()
    }
  }

    /**
     * Must follow getWallet, which sets the countryCode this request sends.
     */
    fun getWalletHistory() {
        // Any other wallet status throws inside the coroutine, so the run ends before the wallet
        // is published.
        viewModelScope.launch(coroutineContextProvider.main + exceptionHandler) {
            showProcessing()
            val transactions = getWalletHistoryUseCase.getWalletHistory(page, countryCode)
            lastPage = if (transactions.size < GetWalletHistoryUseCase.PAGE_SIZE) page else page + 1
            transactionsLiveData.setValue(transactions)
            hideProcessing()
        }
    }
}
