/*
 * Handles two fragment events on the favourites screen: the result of a launched activity and a
 * pull-to-refresh. A successful result with a true login flag rechecks login and refetches. A
 * refresh empties the shown and cached lists and reloads from page one.
 */
package get.dukan.grocerydelivery.app.presentation.view.favourites

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class FavouritesFragmentCallbacks(
    private val fragment: FavouritesFragment
) : SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false)
                ?.takeIf { it }
                ?.let {
                    val viewModel = fragment.viewModel
                    val isLoggedIn = viewModel.userInteractor.isLoggedIn()
                    // Emits true when the user is still not logged in after the result.
                    viewModel.redirectEvent.setValue(!isLoggedIn)
                    if (isLoggedIn) viewModel.getFavourites()
                }
        }
    }

    override fun onRefresh() {
        fragment.run {
            adapter.favourites.clear()
            trackedPositions.clear()
            viewModel.apply {
                // The page is reset before the fetch because getFavourites reads it. Clearing the
                // cache in place lets the fetch append to an empty list.
                page = 1
                cachedStores.value
                    ?.clear()
                getFavourites()
            }
        }
    }
}
