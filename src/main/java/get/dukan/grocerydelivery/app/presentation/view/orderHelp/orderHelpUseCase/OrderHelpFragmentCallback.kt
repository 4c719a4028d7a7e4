/*
 * Runs one fragment action, chosen by the type code fixed at construction, on whatever value it is
 * invoked with. Because the class is a plain (Any?) -> Unit, the value is cast to the type that
 * action expects, and a mismatch throws ClassCastException. The exception is the navigate branch,
 * where the cast sits inside the try. The option-list branch builds its adapter with a second
 * instance of this class set to ON_OPTION_SELECTED. Tapping an option therefore loops back here
 * and starts the content fetch on the fragment's view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpUseCase

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.hide
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpContentInfo
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpOption
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import timber.log.Timber

/**
 * Fragment callback; [type] selects which action is run on the received value.
 */
class OrderHelpFragmentCallback(
        private val fragment: OrderHelpFragment,
        private val type: Int
) : (Any?) -> Unit {

    /**
     * Values for the type argument; any value other than 0 to 4 falls through to the content
     * branch, just as SHOW_CONTENT does.
     */
    object Type {
        const val ON_OPTION_SELECTED = 0
        const val SHOW_ERROR_DIALOG = 1
        const val NAVIGATE = 2
        const val TOGGLE_PROGRESS = 3
        const val SHOW_HELP_OPTION_LIST = 4
        const val SHOW_CONTENT = 5
    }

    override fun invoke(params: Any?) {
        when (type) {
            Type.ON_OPTION_SELECTED -> {
                val option = params as OrderHelpOption
                // With null metadata nothing happens: no fetch and no log. The name and slug are
                // stored first so that the metadata later passed to navigateToContent carries the
                // chosen option.
                fragment.orderHelpMetaData?.apply {
                    this.orderHelpName = option.name
                    this.orderHelpSlug = option.slug
                    this@OrderHelpFragmentCallback.fragment.viewModel.getOrderHelpSlugContent(this.orderId, option.slug)
                    EventLogger.logOrderHelpRequest(option.slug, orderCode, orderStatus)
                }
            }
            Type.SHOW_ERROR_DIALOG -> {
                val error = params as Throwable
                // A throwable without a message gives an empty dialog text; if showDialog returns
                // null, no dialog is shown.
                DialogBuilder.showDialog(fragment.requireContext(), message = error.message.orEmpty())?.show()
            }
            Type.NAVIGATE -> {
                try {
                    // Both a wrong parameter type and any exception from navigate are logged with
                    // Timber instead of propagating.
                    fragment.findNavController().navigate(params as NavDirections)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            Type.TOGGLE_PROGRESS -> {
                val toggle = params as Boolean
                // True shows and starts the shimmer and hides the list; false reverses this and
                // stops the shimmer animation.
                if (toggle) {
                    fragment.binding.shimmerLayout.apply {
                        visibility = View.VISIBLE
                        startShimmer()
                    }
                    fragment.binding.recyclerView.hide()
                } else {
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.shimmerLayout.hide()
                    fragment.binding.shimmerLayout.stopShimmer()
                }
            }
            Type.SHOW_HELP_OPTION_LIST -> {
                val list = params as List<OrderHelpOption>
                // Each list replaces the previous adapter outright.
                fragment.binding.recyclerView.adapter =
                        OrderHelpOptionUseCaseAdapter(list, OrderHelpFragmentCallback(fragment, Type.ON_OPTION_SELECTED))
            }
            // Type.SHOW_CONTENT and any other value
            else -> {
                val content = params as OrderHelpContentInfo
                fragment.orderHelpMetaData?.let {
                    // A missing content entry falls back to UNKNOWN and NoContentModel, so
                    // navigation still happens; it is skipped only when the metadata is null.
                    fragment.viewModel.navigateToContent(
                            contentType = content.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                            hostContent = content.orderHelpContent?.content ?: NoContentModel(),
                            metaData = it
                    )
                }
            }
        }
    }
}
