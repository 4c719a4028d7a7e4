/*
 * Handles the result of a login activity and the swipe-to-refresh gesture, and both restart the
 * fragment's address list from page 1 through its view model. The login path reloads only when the
 * user has stopped being a guest, while a refresh always reloads.
 */
package get.dukan.grocerydelivery.app.presentation.view.manageAddresses

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ManageAddressesCallbacks(private val fragment: ManageAddressesFragment) :
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onActivityResult(result: ActivityResult) {
        // Cancelled or failed results are ignored, and a missing intent or missing extra counts as
        // an unsuccessful login.
        if (result.resultCode != Activity.RESULT_OK) return
        val isLoggedInSuccessfully =
            result.data?.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false) ?: false

        if (isLoggedInSuccessfully) {
            fragment.viewModel.run {
                val isNotGuestUser = !userInteractor.isGuest()

                // redirectEvent receives the guest check. The list is reloaded from page 1 only
                // when the user is no longer a guest.
                redirectEvent.value = !isNotGuestUser

                if (isNotGuestUser) {
                    page = 1
                    getMyAddresses()
                }
            }
        }
    }

    override fun onRefresh() {
        // The rows on screen are emptied straight away, before the new page-1 results arrive from
        // the view model.
        fragment.addressesAdapter.addresses.clear()
        fragment.addressesAdapter.notifyDataSetChanged()
        fragment.viewModel.run {
            page = 1
            getMyAddresses()
        }
    }
}
