/*
 * Applies one kind of view model output to the timeline fragment's views, chosen by the ui index
 * given at construction. Index 0 navigates, 1 shows a load error, 2 fills the timeline, and any
 * other value switches the loading state. The value arrives untyped, so each branch casts it to
 * the type its index expects, and a value of another type fails the cast. The timeline and error
 * containers are never both made visible by one branch, and the same holds for the loading view
 * and the content container.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderStatusTimeline

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.domain.model.customer.order.DeliveryLog
import get.dukan.grocerydelivery.app.presentation.view.base.IBaseViewModel
import timber.log.Timber

/**
 * Implementing the function type lets an instance be passed wherever a (Any?) -> Unit callback is
 * expected.
 */
class OrderHelpTimelineUiHandler(
    private val fragment: OrderHelpTimelineFragment,
    private val ui: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (ui) {
            // Navigation request
            0 -> {
                val directions = it as NavDirections
                // A navigation that the current destination cannot perform throws; it is logged
                // instead of crashing.
                try {
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // Loading the delivery log failed
            1 -> {
                // A throwable with no message gives an empty dialog message. If the builder
                // returns null, no dialog appears, but the error container is still shown.
                DialogBuilder.showDialog(
                    fragment.requireContext(),
                    true,
                    message = (it as Throwable).message.orEmpty(),
                )?.show()
                fragment.binding.timelineContainer.visibility = View.GONE
                fragment.binding.errorContainer.visibility = View.VISIBLE
            }

            // Delivery log loaded
            2 -> {
                val res = it as DeliveryLog
                fragment.binding.timelineContainer.visibility = View.VISIBLE
                fragment.binding.errorContainer.visibility = View.GONE
                fragment.binding.headlineTitle.text = res.headlineTitle
                fragment.binding.headlineDescription.text = res.headlineDescription
                val adapter = fragment.itemsAdapter
                // The adapter's list is replaced in place and fully redrawn, so each result wipes
                // the previous timeline rather than appending to it.
                adapter.items.clear()
                adapter.items.addAll(res.timeline)
                adapter.notifyDataSetChanged()
            }

            // Progress state
            else -> {
                // A null progress value reaches the null branch and throws, so only PROCESSING or
                // IDLE may be delivered here.
                when (it as IBaseViewModel.Progress?) {
                    IBaseViewModel.Progress.PROCESSING -> {
                        fragment.binding.loadingView.visibility = View.VISIBLE
                        fragment.binding.loadingView.startLoading()
                        hide(fragment.binding.contentContainer)

                    }

                    IBaseViewModel.Progress.IDLE -> {
                        fragment.binding.contentContainer.visibility = View.VISIBLE
                        hide(fragment.binding.loadingView)
                        fragment.binding.loadingView.stopLoading()
                    }

                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
