/*
 * Navigates the fragment's NavController along each received NavDirections. Any exception, such as
 * an action unknown from the current destination, is logged and not rethrown.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class NavDirectionsHandler(private val fragment: HomeFragment) : (NavDirections) -> Unit {
    override fun invoke(direction: NavDirections) {
        try {
            fragment.findNavController().navigate(direction)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
