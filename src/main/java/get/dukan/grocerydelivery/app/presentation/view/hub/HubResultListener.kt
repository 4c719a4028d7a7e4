/*
 * Reacts to a login result and to swipe-to-refresh by calling the fragment's refresh.
 */
package get.dukan.grocerydelivery.app.presentation.view.hub

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class HubResultListener(val fragment: HubFragment) :
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // Only an OK result whose intent carries IS_LOGGED_IN_SUCCESSFULLY as true triggers a
            // refresh; a missing intent or extra counts as false.
            if (data != null && data.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false)) {
                fragment.refresh()
            }
        }
    }

    override fun onRefresh() {
        val binding = fragment.binding
        // Refresh runs only while the layout reports refreshing, and the spinner is cleared before
        // the fragment reloads.
        if (binding.storesSwipeRefreshLayout.isRefreshing) {
            binding.storesSwipeRefreshLayout.isRefreshing = false
            fragment.refresh()
        }
    }
}
