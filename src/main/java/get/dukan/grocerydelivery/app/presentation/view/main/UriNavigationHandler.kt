/*
 * Navigates the fragment's NavController to each received deep link Uri. When no destination
 * matches, NavController throws; that exception is logged and not rethrown.
 */
package get.dukan.grocerydelivery.app.presentation.view.main

import android.net.Uri
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class UriNavigationHandler(private val fragment: HomeFragment) : (Uri) -> Unit {
    override fun invoke(link: Uri) {
        try {
            fragment.findNavController().navigate(link)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
