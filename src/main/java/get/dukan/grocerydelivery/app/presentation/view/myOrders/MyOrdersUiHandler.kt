/*
 * Turns one value into one of several reactions on the my-orders screen, using an action number
 * fixed when the handler is built. The handler is both a plain function and a LiveData observer,
 * so the same instance can be passed as a callback or attached to an event. Each reaction works
 * through the fragment's viewModel and binding: starting a reorder, showing error and
 * reorder-conflict dialogs, navigating, switching loading indicators, showing a page of orders,
 * and toggling the guest layout.
 */
package get.dukan.grocerydelivery.app.presentation.view.myOrders

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import com.dallevik.core.util.resetView
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.NavGraphMainDirections
import get.dukan.grocerydelivery.app.domain.model.customer.order.MyOrder
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderModel
import timber.log.Timber

/**
 * Action selects the branch, and value is cast to the type that branch expects. A payload that doesn't
 * match its action throws ClassCastException.
 */
class MyOrdersUiHandler(private val fragment : MyOrdersFragment, private val action:Int) : (Any?) -> Unit, Observer<Any?> {
    /**
     * Observing a LiveData and calling the handler directly run the same branch.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override operator fun invoke(value: Any?) {
        when(action) {
            0 -> {
                fragment.viewModel.executeReorder(value as Int)
            }
            1 -> {
                value as Throwable
                // DialogBuilder may return null, and then no dialog is shown. The second argument
                // is true for any error that is not a network error, and pressing OK hands the
                // same throwable to MyOrdersErrorHandler.
                DialogBuilder.showDialog(
                    fragment.requireContext(), !ErrorBehaviorHelper.isNetworkError(value), message = value.message.orEmpty(),
                    onOk = { MyOrdersErrorHandler(value,fragment).invoke() }
                )
                    ?.show()
            }
            2 -> {
                try {
                    // Navigation throws when the target cannot be reached from the current
                    // destination, for example after a quick double tap, so the error is logged
                    // instead of crashing the screen.
                    fragment.findNavController().navigate(value as NavDirections)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            3 -> {
                // The pair's first item must be the ReorderModel and its second item the old store
                // name, which is placed into the clear-cart warning. Only a "yes" passes the model
                // on to MyOrdersReorderConfirmAction.
                value as Pair<*,*>
                DialogBuilder.showYesNoDialog(
                    context = fragment.requireContext(),
                    title = fragment.getString(R.string.start_new_order),
                    message = String.format(
                        fragment.getString(R.string.warning_clear_cart),
                        value.second as String?
                    ),
                    onYes = { MyOrdersReorderConfirmAction(fragment,value.first as ReorderModel).invoke(it) }
                )?.show()
            }
            4 -> {
                if (value as Boolean) {
                    // On page 1 the full-screen shimmer shows and the empty state is hidden. On
                    // later pages only the bottom progress bar shows, so the orders already listed
                    // stay visible.
                    if (fragment.viewModel.page == 1) {
                        fragment.binding.shimmerLayout.startShimmer()
                        fragment.binding.shimmerLayout.visibility = View.VISIBLE
                        fragment.binding.loadMoreProgress.visibility = View.GONE
                        fragment.binding.emptyStateLayout.visibility = View.GONE
                    } else {
                        fragment.binding.shimmerLayout.stopShimmer()
                        fragment.binding.shimmerLayout.visibility = View.GONE
                        fragment.binding.loadMoreProgress.visibility = View.VISIBLE
                    }
                } else {
                    // When loading ends, both indicators are hidden and the empty state is left as
                    // it is.
                    fragment.binding.shimmerLayout.stopShimmer()
                    fragment.binding.shimmerLayout.visibility = View.GONE
                    fragment.binding.loadMoreProgress.visibility = View.GONE
                }
            }
            5 -> {
                value as List<*>
                // The page size is given to the list before the orders are shown.
                fragment.binding.myOrdersRecyclerView.evaluateLastPage(value.size)
                @Suppress("UNCHECKED_CAST")
                fragment.showOrders(value as List<MyOrder>)
            }
            6 -> {
                value as Boolean
                // true shows the guest layout and false hides it, and the content layout is reset
                // in both cases.
                fragment.binding.guestLayout.visibility = if (value) View.VISIBLE else View.GONE
                fragment.binding.contentLayout.resetView()
            }
            else -> {
                // Any other action treats value as a store id and opens that store. The id is passed
                // as a string with the remaining optional arguments null and the flag false.
                value as Int
                fragment.viewModel.messageEvent.postValue(
                    NavGraphMainDirections.actionGlobalStoreDetailsFragment(
                        value.toString(), null, null, null, null, false, null, null, null
                    )
                )
            }
        }
    }
}
