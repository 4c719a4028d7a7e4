/*
 * Acts as both the activity-result callback and the pull-to-refresh listener for
 * ManagePaymentCardsFragment. Both paths end with the fragment's view model reloading saved cards.
 * A result triggers a reload only if it is OK, carries an intent, and that intent sets
 * HAS_ADDED_CREDIT_CARD_SUCCESSFULLY to true. A missing extra reads as false.
 */
package get.dukan.grocerydelivery.app.presentation.view.managePaymentCards

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class PaymentCardsResultListener(val fragment: ManagePaymentCardsFragment) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult: ActivityResult = result as ActivityResult

        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (activityResult.data != null) {
                if (activityResult.data!!.getBooleanExtra("HAS_ADDED_CREDIT_CARD_SUCCESSFULLY", false)) {
                    fragment.viewModel.getSavedPaymentCards()
                }
            }
        }
    }

    override fun onRefresh() {
        // The spinner is cleared before the reload starts, not when it finishes.
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        fragment.viewModel.getSavedPaymentCards()
    }
}
