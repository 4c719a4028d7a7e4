/*
 * Turns values pushed to the refund-methods fragment into UI effects: an error dialog, a
 * navigation step, or storing the chosen refund method in the view model and enabling the submit
 * button.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder

import timber.log.Timber

/**
 * The type decides how value is cast: 0 to Throwable, 1 to NavDirections, otherwise to String. A
 * mismatched value throws ClassCastException.
 */
class OrderHelpRefundMethodsCallback(
    private val fragment: OrderHelpRefundMethodsFragment,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                // A null dialog is skipped, and an error without a message shows an empty one.
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    message = (value as Throwable).message.orEmpty()
                )?.show()
            }

            1 -> {
                val directions = value as NavDirections
                try {
                    // Navigation failures, such as a missing NavController, are logged rather than
                    // thrown.
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> {
                fragment.viewModel.pendingNote = value as String
                fragment.binding.submitButton.isEnabled = true
            }
        }
    }
}
