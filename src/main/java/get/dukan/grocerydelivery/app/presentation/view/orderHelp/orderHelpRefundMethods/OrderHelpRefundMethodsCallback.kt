package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder

import timber.log.Timber

/**
 * The type decides how obj is cast: 0 to Throwable, 1 to NavDirections, otherwise to String. A
 * mismatched obj throws ClassCastException.
 */
class OrderHelpRefundMethodsCallback(
    private val fragment: OrderHelpRefundMethodsFragment,
    private val type: Int,
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (type) {
            0 -> {
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    message = (obj as Throwable).message.orEmpty()
                )?.show()
            }

            1 -> {
                val directions = obj as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> {
                // Submitting is enabled only once a note has been stored.
                fragment.viewModel.pendingNote = obj as String
                fragment.binding.submitButton.isEnabled = true
            }
        }
    }
}
