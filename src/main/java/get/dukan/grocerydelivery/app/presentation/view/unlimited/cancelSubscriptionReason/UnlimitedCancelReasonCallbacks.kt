/*
 * Routes values delivered back to the cancellation-reason fragment according to the action type
 * fixed at construction. A Throwable becomes an error dialog, NavDirections drive navigation, a
 * reason list refills the adapter, and a single reason enables submit and records the choice on
 * the fragment. Each branch casts value without checking, so passing the wrong type for the
 * configured actionType throws ClassCastException.
 */
package get.dukan.grocerydelivery.app.presentation.view.unlimited.cancelSubscriptionReason

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.dukan.grocerydelivery.app.domain.model.unlimited.UnlimitedCancellationReason
import timber.log.Timber

class UnlimitedCancelReasonCallbacks(
    val fragment: UnlimitedCancelSubscriptionReasonFragment,
    val actionType: Int
) : (Any?) -> Unit {
    // 0: error dialog, 1: navigation, 2: reason list, otherwise: selected reason
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                with(fragment) {
                    val errorModel = value as Throwable
                    DialogBuilder.showDialog(
                        requireContext(),
                        isCancelable = ErrorBehaviorHelper.isNetworkError(errorModel).not(),
                        message = errorModel.message.orEmpty(),
                        onOk = DispatchingThunk(13, errorModel, this) as () -> Unit
                    )
                }?.show()
            }

            1 -> {
                with(fragment) {
                    val directions = value as NavDirections
                    try {
                        findNavController().navigate(directions)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

            2 -> {
                with(fragment) {
                    val data = value as List<UnlimitedCancellationReason>
                    unlimitedCancellationReasonsAdapter.update(data)
                }

            }

            else -> {
                val cancellationReason = value as UnlimitedCancellationReason
                with(fragment) {
                    // Submit stays disabled until a reason is picked, and the submit click path in
                    // UnlimitedCancelReasonClickListener depends on a selected reason existing.
                    binding.submitButton.isEnabled = true
                    this.cancellationReason = cancellationReason
                }
            }
        }
    }
}
