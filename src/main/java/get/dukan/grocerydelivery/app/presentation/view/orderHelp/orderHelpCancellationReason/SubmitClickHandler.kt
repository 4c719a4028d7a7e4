/*
 * Handles the submit button on the cancellation-reason screen by acting on the button that the
 * fragment's content describes. Each tap logs the button event first. The button's action then
 * decides between dialing, closing the activity, opening another help screen, or sending the
 * support request through the view model. Without a button, a tap does nothing.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.widget.Toast

import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

class SubmitClickHandler(private val fragment: OrderHelpCancellationReasonFragment) :
    Function0<Unit> {

    override fun invoke() {
        fragment.content.button?.let { item ->
            OrderHelpBaseFragment.logButtonEvent(fragment.orderHelpMetaData, item)
            when (item.buttonAction) {
                // Nothing happens when the button has no contact number.
                ActionDestination.CALL -> item.contactNumber?.let {
                    dialPhone(fragment.requireContext(), it)
                }
                ActionDestination.MY_ORDER -> {
                    // Closes the whole host activity rather than moving back within it.
                    fragment.requireActivity().finish()
                }
                // The typed reason goes in as the header, the request type as the button text, and
                // the selected reason as the content. Missing content uses the same NoContentModel
                // and UNKNOWN fallbacks as the view model.
                ActionDestination.ORDER_HELP_SCREEN -> fragment.viewModel.navigateToContent(
                    hostContent = item.orderHelpContent?.content ?: NoContentModel(),
                    contentType = item.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                    metaData = fragment.navArgs.orderHelpMetaData,
                    header = fragment.binding.reasonEditText.text.toString(),
                    buttonText = fragment.content.customerSupportRequestType,
                    content = fragment.selectedReason
                )
                ActionDestination.SUBMIT -> {
                    // Combines the order id from the navigation arguments with the chosen reason
                    // type and the typed text. The answer comes back through the view model's
                    // navigation.
                    val request = OrderHelpCustomerSupportRequest(
                        orderId = fragment.navArgs.orderHelpMetaData.orderId,
                        customerSupportRequestType = fragment.content.customerSupportRequestType,
                        reasonType = fragment.selectedReason,
                        reason = fragment.binding.reasonEditText.text.toString()
                    )
                    fragment.viewModel.submitCompensationRequest(request)
                }
                else -> Toast.makeText(
                    fragment.requireContext(),
                    fragment.requireContext().getString(R.string.order_help_option_not_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
