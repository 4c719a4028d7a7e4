/*
 * Listens for destination changes on MainActivity's NavController. It shows the bottom navigation
 * container and bottom app bar together on the listed top-level destinations and hides both
 * everywhere else.
 */
package app.deeplink

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity

class BottomNavVisibilityListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
 override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) = with(activity) {
  // The bottom navigation is shown only on the top-level destinations.
  val show = when (destination.id) {
   R.id.home_graph, R.id.homeFragment, R.id.hubFragment, R.id.walletFragment, R.id.myOrdersFragment, R.id.accountFragment -> true
   else                                                                                                                -> false
  }

  // GONE rather than INVISIBLE, so the hidden bars take no layout space on the other destinations.
  if (show) {
    binding.bottomNavigationLayoutContainer.visibility = View.VISIBLE
    binding.bottomAppBar.visibility = View.VISIBLE
  } else {
    binding.bottomNavigationLayoutContainer.visibility = View.GONE
    binding.bottomAppBar.visibility = View.GONE
  }
 }
}
