/*
 * Handles a swipe to refresh by stopping the spinner at once and reloading account data through
 * the fragment.
 */
package get.dukan.grocerydelivery.app.presentation.view.account

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AccountRefreshListener(private val fragment: AccountFragment) :
  SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.binding.swipeToRefreshLayout.isRefreshing = false
    fragment.loadMyAccountData()
  }
}
