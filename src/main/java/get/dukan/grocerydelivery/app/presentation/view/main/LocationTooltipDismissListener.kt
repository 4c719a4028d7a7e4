/*
 * Calls j() on the fragment's balloon, if one exists, then tells the view model to clear the
 * tooltip.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.view.View

class LocationTooltipDismissListener(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.balloon?.j()
        fragment.viewModel.clearTooltip()
    }
}
