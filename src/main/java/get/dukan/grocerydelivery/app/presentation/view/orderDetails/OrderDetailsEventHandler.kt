/*
 * Turns the order details screen's observed values into fragment actions, with one instance for
 * each kind of event. Kind 0 takes a reorder model paired with the previous store's name and asks
 * whether to start a new order. Kind 1 shows an error dialog, kind 2 navigates, and any other kind
 * shows an order. onChanged forwards to invoke, so an instance can observe LiveData or be called
 * directly.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderDetails

import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.customer.order.Order
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import timber.log.Timber

// kind selects which of the fragment's observers this instance acts as
class OrderDetailsEventHandler(private val fragment: OrderDetailsFragment, private val kind: Int) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)


    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                val reorderModel = pair.first as ReorderModel
                val oldStoreName = pair.second as String
                val message = String.format(fragment.getString(R.string.warning_clear_cart), oldStoreName)
                // Choosing yes passes the reorder model and the callback's argument to
                // OrderDetailsReorderConfirmAction; choosing no does nothing here.
                DialogBuilder.showYesNoDialog(fragment.requireContext(), message = message, title = fragment.getString(R.string.start_new_order), onYes = { OrderDetailsReorderConfirmAction(fragment, reorderModel).invoke(it) })?.show()
            }
            1 -> {
                val error = value as Throwable
                // For a network error the dialog cannot be dismissed, so the user must press OK,
                // which runs OrderDetailsErrorHandler with the same error.
                DialogBuilder.showDialog(fragment.requireContext(), isCancelable = !ErrorBehaviorHelper.isNetworkError(error), message = error.message.orEmpty(), onOk = { OrderDetailsErrorHandler(error, fragment).invoke() })?.show()
            }
            2 -> {
                val directions = value as NavDirections
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> {
                fragment.showOrder(value as Order)
            }
        }
    }
}
