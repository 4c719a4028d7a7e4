/*
 * Handles the results of the fragment's two sign-in launches and its pull-to-refresh gesture. Both
 * result branches act only when the result is RESULT_OK and the IS_LOGGED_IN_SUCCESSFULLY extra is
 * true. Missing data or a missing extra counts as false. Refreshing works the same for every kind.
 */
package get.dukan.grocerydelivery.app.presentation.view.cart

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

// kind 0 handles the promo code login result, any other value the checkout login result
class CartFragmentCallbacks(
    private val fragment: CartFragment,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra(
                            "IS_LOGGED_IN_SUCCESSFULLY", false
                        ) == true) {
                        // The cart reload is requested before the promo code dialog is opened.
                        fragment.viewModel.loadCart()
                        fragment.viewModel.goToPromoCodeDialog()
                    }
                }

            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data?.getBooleanExtra(
                            "IS_LOGGED_IN_SUCCESSFULLY", false
                        ) == true) {
                        // If checkoutResponse is null, the sign-in result leads nowhere and
                        // checkout does not open.
                        fragment.checkoutResponse?.let { checkoutResponse ->
                            fragment.viewModel.goToCheckout(checkoutResponse, true)
                        }
                    }
                }
            }
        }

    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when loadCart finishes, and the error layout
        // is hidden before the reload starts.
        fragment.binding.swipeToRefreshLayout.isRefreshing = false
        fragment.binding.errorLayout.visibility = View.GONE
        fragment.viewModel.loadCart()
    }

}
