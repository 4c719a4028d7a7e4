/*
 * Routes each value an observer delivers to the manage-subscription fragment, picking the reaction
 * by the integer action code fixed at construction. Code 0 shows an error dialog, 1 reveals the
 * main layout, 2 and 3 bind the subscription, 4 navigates, and any other code drives the
 * swipe-refresh spinner. Each branch casts the value to the type it expects.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.manageSubscription

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.showView
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedInfo
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import timber.log.Timber

/**
 * Observer callbacks of [UnlimitedManageSubscriptionFragment]; [action] selects which callback runs.
 */
class UnlimitedManageSubscriptionHandler(
    val fragment: UnlimitedManageSubscriptionFragment,
    val action: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        // Each branch casts with `as`, so a value of the wrong type for this action throws
        // ClassCastException instead of being ignored.
        when (action) {
            0 -> {
                val error = value as Throwable
                // The dialog can be dismissed only when the error is not a network error. A
                // missing message becomes an empty string. If showDialog returns null, nothing is
                // shown.
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    isCancelable = ErrorBehaviorHelper.isNetworkError(error).not(),
                    onOk = DispatchingThunk(15, error, fragment) as () -> Unit,
                    message = error.message.orEmpty()
                )?.show()
            }
            1 ->
                fragment.binding.mainLayout.showView()

            // An UnlimitedInfo whose subscription is null leaves the screen unchanged.
            2 ->
                (value as UnlimitedInfo).subscription?.let {
                    fragment.bindSubscription(it)
                }

            3 ->
                (value as UnlimitedInfo).subscription?.let {
                    fragment.bindSubscription(it)
                }

            4 -> {
                val directions = value as NavDirections
                // NavController.navigate throws when the current destination has no such action,
                // for example after a repeated tap. The exception is logged and swallowed.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            else -> when (value as IBaseViewModel.Progress?) {

                IBaseViewModel.Progress.PROCESSING -> fragment.binding.swipeRefreshLayout.isRefreshing = true

                IBaseViewModel.Progress.IDLE -> fragment.binding.swipeRefreshLayout.isRefreshing = false

                // A null progress value leaves the refresh indicator as it is.
                null -> Unit
            }
        }
    }
}
