package get.dukan.grocerydelivery.app.presentation.util

import android.os.Bundle
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class NavigationViewListener(
    private val mViewRef: WeakReference<NavigationBarView>, private val mNavController: NavController
) : NavController.OnDestinationChangedListener {
    /**
     * When the view has been collected there is nothing to update, so this listener removes itself
     * from mNavController and stops.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view: NavigationBarView? = mViewRef.get()
        if (view == null) {
            mNavController.removeOnDestinationChangedListener(this)
            return
        }

        // Floating destinations leave the menu's checked item unchanged.
        if (destination !is FloatingWindow) {
            val menu = view.getMenu()
            val size = menu.size()
            // Each menu item is tested against the destination and all of its parents.
            for (index in 0 until size) {
                val item = menu.getItem(index)
                // Check the item when the destination or one of its parents carries the item's id
                for (hierarchyDestination in generateSequence(
                    destination,
                    { it.parent }
                )) {
                    if (hierarchyDestination.id == item.itemId) {
                        item.isChecked = true
                        break
                    }
                }
            }
        }

    }
}
