/*
 * Routes one untyped message to a manual-input fragment by the type code fixed at construction.
 * Code 0 expects an Int count, code 1 a Throwable shown in a dialog, and any other code
 * NavDirections to navigate. A message of the wrong type throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import timber.log.Timber

class OrderHelpManualInputCallback(
    private val fragment: OrderHelpManualInputFragment,
    private val callbackType: Int
) : (Any) -> Unit {
    override fun invoke(message: Any) {
        when (callbackType) {
            0 -> with(message as Int) {
                // A count above zero enables continue; otherwise the button is disabled only for
                // required content and left unchanged for optional content.
                if (this > 0) {
                    fragment.binding.continueButton.isEnabled = true
                } else if (fragment.content.isRequired) {
                    fragment.binding.continueButton.isEnabled = false
                }
            }
            1 -> with(message as Throwable) {
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    message = this.message.orEmpty()
                )?.show()
            }
            else -> with(message as NavDirections) {
                try {
                    fragment.findNavController().navigate(this)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
