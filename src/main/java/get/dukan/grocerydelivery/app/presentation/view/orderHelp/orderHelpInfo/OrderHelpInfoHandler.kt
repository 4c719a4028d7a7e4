/*
 * Acts on a value emitted to the info screen, by a fixed kind: 0 treats it as NavDirections and
 * navigates there, logging any navigation failure instead of crashing, and any other kind treats
 * it as a Boolean that shows or hides infoView.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpInfo

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import timber.log.Timber

// kind 0 navigates to the emitted directions, any other kind toggles the info view
class OrderHelpInfoHandler(
    private val fragment: OrderHelpInfoFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                // A value of another type, or null, fails this cast and throws.
                val directions = p as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> {
                val b = p as Boolean
                fragment.binding.infoView.visibility = if (b) View.VISIBLE else View.GONE
            }
        }
    }
}
