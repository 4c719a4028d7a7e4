/*
 * Passes an observed value to the timeline dialog fragment, choosing the handling by the branch
 * fixed at construction, so one class can serve as the observer for the navigation, delivery log
 * and error streams. The value is cast without a check, so each stream must emit the type that its
 * branch expects.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderStatusTimeline

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper

import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog

import timber.log.Timber
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk

/**
 * Observer callback of the timeline dialog: branch 0 navigates, branch 1 shows a delivery log,
 * any other branch shows an error dialog.
 */
class StatusChangeHandler(
    val fragment: OrderStatusTimelineDialogFragment,
    val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // A value that is not a NavDirections throws ClassCastException here, outside the
                // try block.
                val action = value as NavDirections
                try {
                    fragment.findNavController().navigate(action)
                } catch (e: Exception) {
                    // Navigation failures, such as an action that is not valid from the current
                    // destination, are only logged, so the dialog stays open.
                    Timber.e(e)
                }
            }
            1 -> {
                val deliveryLog = value as DeliveryLog
                fragment.binding.headlineTitle.text = deliveryLog.headlineTitle
                fragment.binding.headlineDescription.text = deliveryLog.headlineDescription
                val timeline = deliveryLog.timeline
                val timelineCards = fragment.adapter.items
                // The adapter's list is cleared and refilled in place and then fully redrawn, so a
                // shorter timeline leaves no stale cards behind.
                timelineCards.clear()
                timelineCards.addAll(timeline)
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                val error = value as Throwable
                // The second argument is true only when the error is not a network error, and OK
                // runs DispatchingThunk branch 5 with the error and the fragment.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    !ErrorBehaviorHelper.isNetworkError(error),
                    message = error.message.orEmpty(),
                    onOk = DispatchingThunk(5, error, fragment) as () -> Unit,
                )?.show()
            }
        }
    }
}
