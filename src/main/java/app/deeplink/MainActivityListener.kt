/*
 * Serves as the activity-result callback and as the bottom-navigation reselect listener for
 * MainActivity. The callbackType given at construction decides whether a result is read as a login
 * outcome or as a permission answer. Reselect handling does not depend on callbackType and only
 * acts on the home item, where it tells the current fragment to react or scroll.
 */
package app.deeplink

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationBarView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.home.HomeFragment
import get.dukan.grocerydelivery.app.presentation.view.hub.HubFragment
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

/**
 * A callbackType of 0 expects an ActivityResult, and any other value expects a Boolean. A result
 * of the other type throws ClassCastException at the cast.
 */
class MainActivityListener(
    val activity: MainActivity,
    val callbackType: Int
) : ActivityResultCallback<Any>, NavigationBarView.OnItemReselectedListener {
    override fun onActivityResult(result: Any) {
        when (callbackType) {
            0 -> {
                val activityResult = result as ActivityResult
                // Only RESULT_OK goes on. A cancelled result, missing intent data or a false login
                // extra leaves navigation unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    // After a successful login, ask for an address if none is selected yet
                    if (data != null &&
                        data.getBooleanExtra("IS_LOGGED_IN_SUCCESSFULLY", false) &&
                        !activity.hasSelectedAddress()
                    ) {
                        val controller = activity.navController
                        val bundle = Bundle()
                        bundle.putBoolean("isAddressSelectionOnly", true)
                        // The dialog gets a bundle whose only key is isAddressSelectionOnly=true.
                        // No NavOptions are passed.
                        controller.navigate(R.id.addressChangeDialogFragment, bundle, null)
                    }
                }
            }

            else -> {
                val isGranted = result as Boolean
                // A denial shows a short toast. A grant does nothing.
                if (!isGranted) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.revoke_notification_permission_description),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting any item other than home_graph is ignored.
        if (item.itemId == R.id.home_graph) {
            val fragment = activity.currentFragment()
            if (fragment is HomeFragment) {
                fragment.onReselected()
                // HomeFragment runs its own onReselected hook first and then scrolls its list to
                // position 0.
                fragment.binding.recyclerView.smoothScrollToPosition(0)
                return
            }
            if (fragment is HubFragment) {
                val layoutManager = fragment.binding.recyclerView.layoutManager as LinearLayoutManager
                // Both 0 and -1 from Z0 count as being at the top.
                val isAtTop = layoutManager.Z0() == 0 || layoutManager.Z0() == -1
                // Reselecting at the top of the list leaves the hub
                if (fragment.shouldPopOnReselect && isAtTop) {
                    activity.navController.i()
                    return
                }
                // Reached when shouldPopOnReselect is false or the list is not at the top, so the
                // hub scrolls to the top rather than leaving.
                fragment.scrollToTop()
            }
        }
    }
}
