/*
 * Runs a free-text input step of order help. onViewCreated copies the nav args into content,
 * orderHelpMetadata and the view model, and fills the toolbar, title, body and continue button
 * from them. It then wires the continue click, a length-limited text watcher and the view model's
 * error and message events. The continue click picks an action by the button action's ordinal and
 * passes the typed text on where it navigates or submits. The lateinit fields exist only from
 * onCreateView and onViewCreated onward, and OrderHelpManualInputCallback receives this fragment
 * with a kind of 0, 1 or 2.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpManualInputScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.widget.Toast
import com.dallevik.core.enum_.orderHelp.OrderHelpContentType
import com.dallevik.core.util.dialPhone
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.domain.model.orderHelp.NoContentModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpCustomerSupportRequest
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseViewModel.Companion.navigateToContent
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpManualInputBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.InputDialogModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.util.watchTextWithLimit
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderHelpManualInputFragment : OrderHelpBaseFragment() {

    val navArgs by navArgs<OrderHelpManualInputFragmentArgs>()
    val viewModel by viewModel<OrderHelpManualInputViewModel>()

    /**
     * Set in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOrderHelpManualInputBinding

    lateinit var content: InputDialogModel
    lateinit var orderHelpMetadata: OrderHelpMetaData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOrderHelpManualInputBinding.inflate(
        inflater,
        container,
        false
    ).also { v ->
        binding = v
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        content = navArgs.content
        orderHelpMetadata = navArgs.orderHelpMetaData
        // The view model receives the same metadata before any click can reach it.
        viewModel.orderHelpMetaData = navArgs.orderHelpMetaData

        binding.toolBar.title.text = orderHelpMetadata.orderHelpName
        binding.titleTextView.text = content.header
        binding.inputFormatTextView.text = content.body

        content.button?.also { buttonModel ->
            binding.continueButton.setButtonType(buttonModel.buttonType)
            binding.continueButton.text = buttonModel.buttonText
            // When input is required, continue starts disabled; with no button model, the button
            // keeps its layout defaults.
            binding.continueButton.isEnabled = !content.isRequired
        }

        // Back in the toolbar navigates up without running any button action.
        binding.toolBar.backImage.setOnClickListener { findNavController().navigateUp() }
        // What TaskDispatcher(this, 17) does; that merged dispatcher stays out of the build until the
        // screens of its other branches compile. The button's action runs by its ordinal.
        setOnSafeClickListener({
            // Content without a button makes the click a no-op.
            content.button?.let { button ->
                logButtonEvent(orderHelpMetadata, button)
                // Branches follow the enum's declaration order, so reordering the buttonAction
                // constants changes which action runs; ordinals past 3 only show a toast.
                when (button.buttonAction.ordinal) {
                    // A button without a contact number dials nothing.
                    0 -> button.contactNumber?.let { dialPhone(requireContext(), it) }
                    1 -> requireActivity().finish()
                    // Missing help content falls back to NoContentModel with type UNKNOWN; the
                    // typed text, the request type and the products as a list go onward.
                    2 -> viewModel.navigateToContent(
                        button.orderHelpContent?.content ?: NoContentModel(),
                        button.orderHelpContent?.type ?: OrderHelpContentType.UNKNOWN,
                        navArgs.orderHelpMetaData, binding.inputEditText.text.toString(), navArgs.customerSupportRequestType,
                        null, navArgs.customerSupportRequestProducts?.toList()
                    )
                    // Builds the request from the order id, request type, typed text and products,
                    // leaving the other slots null.
                    3 -> viewModel.submitSupportRequest(
                        OrderHelpCustomerSupportRequest(
                            navArgs.orderHelpMetaData.orderId, navArgs.customerSupportRequestType, null,
                            binding.inputEditText.text.toString(), null, null, navArgs.customerSupportRequestProducts?.toList(), null
                        )
                    )
                    else -> Toast.makeText(requireContext(), getString(R.string.order_help_option_not_available), Toast.LENGTH_SHORT).show()
                }
            }
        }, binding.continueButton)

        // Falls back to a 500 character limit when the content defines none
        watchTextWithLimit(
            binding.inputEditText,
            requireContext(),
            content.inputSize ?: 500,
            binding.charactersCounterTextView,
            { OrderHelpManualInputCallback(this, 0).invoke(it) }
        )

        // Observers follow viewLifecycleOwner, so they stop when the view is destroyed; each event
        // gets a fresh callback, with kind 1 for errors and kind 2 for messages.
        viewModel.errorEvent.observe(viewLifecycleOwner) { OrderHelpManualInputCallback(this, 1).invoke(it) }
        viewModel.messageEvent.observe(viewLifecycleOwner) { OrderHelpManualInputCallback(this, 2).invoke(it) }
    }
}
