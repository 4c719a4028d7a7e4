/*
 * Handles clicks on the customer support request status screen, where each control gets its own
 * listener and the action number picks the branch. Each branch reads state from the owning
 * fragment: its view model's current status event, its navigation arguments and its view binding.
 * The status button path logs the press with the order help metadata when present. It then dials,
 * closes or shows a not-available toast, depending on the button action's ordinal. The last path
 * copies the voucher code and shows copy feedback.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.dallevik.core.util.animateView
import com.dallevik.core.util.dialPhone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

/**
 * The action is fixed when the listener is built, so a control always runs the same branch.
 */
class CustomerSupportStatusClickListener(
    val fragment: OrderHelpCustomerSupportRequestStatusFragment,
    val action: Int) : View.OnClickListener {

    // action 0: back, 1: status button, anything else: copy the voucher code
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.handleBack()
            }
            1 -> {
                // If the view model has not posted a status yet, or the status has no button, this
                // branch does nothing, not even logging.
                val content = fragment.viewModel.statusEvent.value
                content?.button?.also { button ->
                    fragment.args.orderHelpMetaData?.let { metaData ->
                        OrderHelpBaseFragment.logButtonEvent(metaData, button)
                    }

                    // 0: call the contact number, 1: close the screen
                    when (button.buttonAction.ordinal) {
                        // If no contact number is set, the button press is logged but nothing is
                        // dialed.
                        0 -> {
                            button.contactNumber?.let {
                                dialPhone(fragment.requireContext(), it)
                            }
                        }
                        1 -> {
                            fragment.closeOrOpenTracking()
                        }
                        else -> Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.order_help_option_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {
                val clipboard = fragment.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val content =  fragment.viewModel.statusEvent.value
                // If there is no status or voucher, couponCode is null, but the clip is still set
                // and the copy feedback still shows.
                val couponCode = content?.voucherInfo?.code
                val clip: ClipData = ClipData.newPlainText("", couponCode)
                clipboard.setPrimaryClip(clip)
                // Nothing here hides the indicator again, so it stays visible after the first
                // copy.
                fragment.binding.copiedCodeIndicator.visibility = View.VISIBLE
                animateView(fragment.binding.copyAnimationView)
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.copied_promocode_toast), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

}
