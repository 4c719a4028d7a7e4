/*
 * Reacts to the sign-in activity's result and to the pull-to-refresh gesture on the wallet screen.
 * After an OK result whose logged-in flag is true, it publishes whether the user is still a guest
 * and, for a signed-in user, reloads the wallet from the first page.
 */
package get.dukan.grocerydelivery.app.presentation.view.wallet

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class WalletFragmentCallbacks(private val fragment: WalletFragment) :
  ActivityResultCallback<Any>,
  SwipeRefreshLayout.OnRefreshListener {

  override fun onActivityResult(value: Any) {
    val data = value as ActivityResult
    if (data.resultCode == Activity.RESULT_OK) {
      val isLoginSuccessFul: Boolean? =
        data.data?.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false)
      if (isLoginSuccessFul == true) {
        with(fragment.viewModel){
            val isGuest = userInteractor.isGuest()
            redirectEvent.setValue(isGuest)
            if (!isGuest){
                // Resetting to page 1 makes the observer build a new list instead of appending to
                // the old one.
                page = 1
                getWallet()
            }
        }
      }
    }
  }

  override fun onRefresh() {
    fragment.binding.walletSwipeLayout.isRefreshing = false
    fragment.refreshWallet()
  }
}
