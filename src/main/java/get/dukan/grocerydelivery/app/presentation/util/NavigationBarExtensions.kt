package get.dukan.grocerydelivery.app.presentation.util

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/**
 * Joins the bottom bar to the nav controller (the checked tab follows the destination, a tap
 * opens the tab's destination) and hands each tapped tab to onItemSelected first.
 */
fun NavigationBarView.setupWithNavController(
    navController: NavController,
    onItemSelected: (MenuItem) -> Unit
) {
    NavigationUI.setupWithNavController(this, navController)
    setOnItemSelectedListener { item ->
        onItemSelected(item)
        NavigationUI.onNavDestinationSelected(item, navController)
    }
}
