/*
 * Turns LiveData emissions and contact taps on the call-us screen into UI actions, with the
 * constructor's kind deciding how the untyped payload is read. The fragment creates one instance
 * per kind and wraps it in an Observer or hands it to the adapter. Each branch reaches back into
 * the fragment for its context, nav controller, binding or metadata, so it must only run while the
 * fragment's view exists.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCallUs

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.dialPhone
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import timber.log.Timber

/**
 * Handles the call-us screen's observed events and contact clicks; [kind] selects the action.
 */
class OrderHelpCallUsCallback(
    private val fragment: OrderHelpCallUsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    operator override fun invoke(payload: Any?) {
        when (kind) {
            FAILURE -> {
                // The payload must be a Throwable; any other type throws ClassCastException here.
                val item = payload as Throwable
                // A null message becomes an empty string, and if the builder returns null no
                // dialog is shown.
                DialogBuilder.showDialog(fragment.requireContext(), message = item.message.orEmpty())?.show()
            }
            NAVIGATE -> {
                val directions = payload as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            PROGRESS -> {
                val item = payload as IBaseViewModel.Progress
                with(fragment.binding) {
                    when (item) {
                        IBaseViewModel.Progress.PROCESSING -> {
                            shimmerLayout.visibility = View.VISIBLE
                            shimmerLayout.startShimmer()
                            recyclerView.hide()
                        }
                        else -> {
                            recyclerView.visibility = View.VISIBLE
                            shimmerLayout.hide()
                            shimmerLayout.stopShimmer()
                        }
                    }
                }
            }
            else -> {
                val item = payload as String
                // The status event is logged before dialing and reads the fragment's metadata,
                // which onViewCreated must already have set.
                OrderHelpBaseFragment.logStatusEvent(fragment.orderHelpMetaData, "call")
                dialPhone(fragment.requireContext(), item)
            }
        }
    }

    companion object {
        const val CALL_US = 3

        const val FAILURE = 0

        const val NAVIGATE = 1

        const val PROGRESS = 2
    }
}
