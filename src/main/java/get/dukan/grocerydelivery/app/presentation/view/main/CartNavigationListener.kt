/*
 * Navigates to the cart by passing a global action id, with no arguments, to the home view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.navigation.ActionOnlyNavDirections
import get.cari.bestfooddelivery.app.R

class CartNavigationListener(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_cartFragment))
    }
}
