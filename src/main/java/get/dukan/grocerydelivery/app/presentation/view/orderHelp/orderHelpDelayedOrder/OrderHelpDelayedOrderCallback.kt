/*
 * Handles the three kinds of values the delayed order screen hands back: navigation directions,
 * errors and chosen options. The branch comes from the mode fixed at construction. Each branch
 * casts the incoming value to the type its mode expects, so a callback must only receive values of
 * that type. Option handling first logs an analytics event from the fragment's order help
 * metadata. It then uses the option's action to close the activity, open the attached content
 * through the fragment's view model, or show a not-available toast.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.widget.Toast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.DialogBuilder
import com.dallevik.core.util.ErrorBehaviorHelper
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpChangeDeliveryAddress.DispatchingThunk
import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderOption
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.presentation.util.analytics.EventLogger
import timber.log.Timber

/**
 * Shared callback of the delayed order screen: mode 0 navigates, mode 1 shows an error dialog,
 * any other mode handles a selected [DelayedOrderOption].
 */
class OrderHelpDelayedOrderCallback(
    private val fragment: OrderHelpDelayedOrderFragment,
    private val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // A value that is not NavDirections throws ClassCastException here, outside the
                // try block.
                val directions = value as NavDirections
                try {
                    // navigate throws when the directions are not valid from the current
                    // destination; the exception is only logged and nothing else happens.
                    fragment.findNavController().navigate(directions)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            1 -> {
                val error = value as Throwable
                // Network errors give a dialog that cannot be cancelled, so the user must press
                // OK, which runs the DispatchingThunk built with mode 2 and the error; other
                // errors give a cancelable dialog. The show call is skipped when showDialog
                // returns null.
                DialogBuilder.showDialog(
                    context = fragment.requireContext(),
                    isCancelable = ErrorBehaviorHelper.isNetworkError(error).not(),
                    message = error.message.orEmpty(),
                    onOk = DispatchingThunk(2, error, fragment) as () -> Unit
                )?.show()
            }

            else -> {
                val option = value as DelayedOrderOption
                // The event is logged only when the metadata has a slug, and the option type is
                // sent as null when the option has no content.
                fragment.orderHelpMetaData.let { help ->
                    help.orderHelpSlug?.let {
                        EventLogger.logOrderHelpRequest(
                            slug = it,
                            orderCode = help.orderCode,
                            orderStatus = help.orderStatus,
                            buttonAction = option.action.value,
                            buttonText = option.header,
                            optionType = option.orderHelpContent?.type?.code
                        )
                    }
                }

                // Action ordinals: 1 closes the screen, 2 opens the attached content
                when (option.action.ordinal) {
                    // Matching by ordinal ties these branches to the declaration order of the
                    // action enum, so reordering its constants changes which branch runs.
                    1 -> {
                        fragment.requireActivity().finish()
                    }
                    2 -> {
                        // Missing content falls back to an empty NoContentModel with type UNKNOWN,
                        // and the option's support request type is passed as the button text.
                        fragment.viewModel.navigateToContent(
                            hostContent = (option.orderHelpContent)?.content ?: NoContentModel(),
                            contentType = (option.orderHelpContent)?.type
                                ?: OrderHelpContentType.UNKNOWN,
                            metaData = fragment.orderHelpMetaData,
                            buttonText = option.customerSupportRequestType
                        )
                    }
                    else -> {
                        // Ordinal 0 and any ordinal above 2 end up here.
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext()
                                .getString(R.string.order_help_option_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
