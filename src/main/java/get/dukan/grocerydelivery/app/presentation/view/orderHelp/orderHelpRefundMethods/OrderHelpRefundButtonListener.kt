/*
 * Handles clicks on the refund-methods screen. A listener built with type 0 first logs the
 * screen's content button through OrderHelpBaseFragment.logButtonEvent. It then acts on the
 * button's action: dial its contact number, close the activity, open linked content, submit a
 * compensation request, or show a not-available toast. Any other type pops the navigation back
 * stack. The submit path reads the refund method from the view model's pendingNote, which
 * OrderHelpRefundMethodsCallback sets when a method is chosen.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import android.view.View
import android.widget.Toast

import androidx.navigation.fragment.findNavController

import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

import timber.log.Timber

class OrderHelpRefundButtonListener(
    private val fragment: OrderHelpRefundMethodsFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val button = fragment.content.button
                // Logging runs before the action, so every click is recorded, even one that ends
                // in a toast or does nothing.
                OrderHelpBaseFragment.logButtonEvent(fragment.navArgs.orderHelpMetaData, button)
                // The branch depends on each constant's declaration position in buttonAction's
                // enum, so reordering the constants changes what each button does. For example,
                // position 1 always closes the activity.
                when (button.buttonAction.ordinal) {
                    0 -> {
                        val contactNumber = button.contactNumber
                        // Without a number, the click is logged and nothing else happens.
                        if (contactNumber != null) {
                            dialPhone(fragment.requireContext(), contactNumber)
                        }
                    }

                    1 -> {
                        fragment.requireActivity().finish()
                    }

                    2 -> {
                        // Missing linked content falls back to NoContentModel and
                        // OrderHelpContentType.UNKNOWN, so navigation is still attempted.
                        fragment.viewModel.navigateToContent(
                            button.orderHelpContent?.content ?: NoContentModel(),
                            button.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                            metaData = fragment.navArgs.orderHelpMetaData,
                        )
                    }

                    3 -> {
                        val comment = fragment.navArgs
                        // The refund method is the pendingNote stored by
                        // OrderHelpRefundMethodsCallback's default branch. The fifth argument is
                        // always null here. The product and image lists become read-only copies or
                        // stay null.
                        val request = OrderHelpCustomerSupportRequest(
                            comment.orderHelpMetaData.orderId,
                            comment.customerSupportRequestType,
                            fragment.viewModel.pendingNote,
                            comment.reason,
                            null,
                            comment.reasonType,
                            comment.customerSupportRequestProducts?.toList(),
                            comment.uploadedFiles?.toList(),
                        )
                        fragment.viewModel.submitCompensationRequest(request)
                    }

                    else -> {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.order_help_option_not_available),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }

            else -> {
                try {
                    // findNavController throws IllegalStateException when the fragment is not
                    // inside a navigation host. The exception is logged here instead of crashing
                    // the app.
                    fragment.findNavController().navigateUp()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
