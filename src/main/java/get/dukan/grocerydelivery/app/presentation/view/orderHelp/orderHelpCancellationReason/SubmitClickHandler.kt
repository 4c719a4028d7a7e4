package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.widget.Toast

import com.dallevik.core.enum_.orderHelp.ButtonActionType
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

class SubmitClickHandler(private val fragment: OrderHelpCancellationReasonFragment) :
    Function0<Unit> {

    override fun invoke() {
        // Does nothing when the content has no button. Otherwise the button event is logged before
        // any action runs.
        fragment.content.button?.let { item ->
            OrderHelpBaseFragment.logButtonEvent(fragment.orderHelpMetaData, item)
            when (item.buttonAction) {
                // A CALL button without a contactNumber does nothing.
                ButtonActionType.CALL -> item.contactNumber?.let {
                    dialPhone(fragment.requireContext(), it)
                }
                ButtonActionType.BACK -> {
                    fragment.requireActivity().finish()
                }
                // Passes the typed notes and selected reason on to the next content without
                // submitting anything.
                ButtonActionType.CONTINUE -> fragment.viewModel.navigateToContent(
                    content = item.orderHelpContent?.content ?: NoContentModel(),
                    contentType = item.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                    orderHelpMetaData = fragment.navArgsLazy.value.orderHelpMetaData,
                    notes = fragment.binding.reasonEditText.text.toString(),
                    customerSupportRequestType = fragment.content.customerSupportRequestType,
                    reasonType = fragment.selectedReason
                )
                // Notes is whatever the field holds, which is an empty string when nothing was
                // typed. The view model handles the result and navigation.
                ButtonActionType.SUBMIT -> {
                    val request = OrderHelpCustomerSupportRequest(
                        orderId = fragment.navArgsLazy.value.orderHelpMetaData.orderId,
                        customerSupportRequestType = fragment.content.customerSupportRequestType,
                        reasonType = fragment.selectedReason,
                        notes = fragment.binding.reasonEditText.text.toString()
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
