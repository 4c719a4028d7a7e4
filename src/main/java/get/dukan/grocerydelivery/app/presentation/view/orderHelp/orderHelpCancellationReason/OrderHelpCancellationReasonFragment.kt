package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpCancellationReasonBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ReasonInfo
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user pick cancellation reasons for an order and submit them, then goes two screens back
 * once the request succeeds.
 */
class OrderHelpCancellationReasonFragment : OrderHelpBaseFragment() {

    private lateinit var binding: FragmentOrderHelpCancellationReasonBinding
    private val viewModel by viewModel<OrderHelpCancellationReasonViewModel>()
    private val navArgs by navArgs<OrderHelpCancellationReasonFragmentArgs>()
    private lateinit var orderHelpMetaData: OrderHelpMetaData
    private lateinit var content: CancelRequestModel
    private var reasonText: String? = null
    private var submitEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHelpCancellationReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderHelpMetaData = navArgs.orderHelpMetaData
        content = navArgs.content
        // The view model gets the same metadata as the fragment, set before loading is bound and
        // any request can be triggered.
        viewModel.orderHelpMetaData = navArgs.orderHelpMetaData
        bindLoading(viewModel)
        initUi()
    }

    private fun initUi() {
        binding.toolBar.titleTextView.text = orderHelpMetaData.orderHelpName
        binding.orderInfoView.setOrderNumber(content.orderInfo.orderCode)
            .setOrderTotal(content.orderInfo.totalCost)
            .setNumberOfItems(content.orderInfo.numberOfItems)
            .setOrderETATitle(content.orderInfo.etaTitle)
            .setOrderETA(content.orderInfo.eta)
        binding.titleTextView.text = content.header
        binding.subTitleTextView.text = content.body
        content.button?.let { button ->
            binding.submitRequestButton.isVisible = true
            binding.submitRequestButton.text = button.buttonText
            binding.submitRequestButton.setButtonType(button.buttonType)
            // Starts disabled and becomes enabled only once a reason is checked.
            binding.submitRequestButton.isEnabled = false
        }
        binding.reasonListRecyclerView.adapter =
            OrderHelpCancellationReasonsAdapter({ reason -> onReasonSelectionChange(reason) }, content.reasons)
        binding.toolBar.backImageView.setOnClickListener(navigateUpListener())
        binding.submitRequestButton.setOnSafeClickListener(submitClickListener())
        // Observed with viewLifecycleOwner so these observers stop with the view, not with the
        // fragment.
        viewModel.messageEvent.observe(viewLifecycleOwner, onMessageEventObserver())
        viewModel.errorEvent.observe(viewLifecycleOwner, onErrorEventObserver())
    }

    private fun onReasonSelectionChange(reason: ReasonInfo) {
        // The free-text area shows only while the changed reason both offers a text area and is
        // checked, so unchecking it hides the area again.
        binding.cancellationReasonLayoutContainer.isVisible = reason.hasTextArea && reason.isChecked
        // Checked across the whole list rather than just the changed reason, since other reasons
        // may still be checked. It reads isChecked from the same list passed to the adapter.
        submitEnabled = content.reasons.any { it.isChecked }
        binding.submitRequestButton.isEnabled = submitEnabled
    }

    private fun navigateUpListener() = View.OnClickListener {
        findNavController().navigateUp()
    }

    private fun submitClickListener() = View.OnClickListener {
        // Only checked reasons are sent, in list order.
        val reasonsArray = ArrayList<ReasonInfo>()
        content.reasons.forEach { reasonInfo ->
            if (reasonInfo.isChecked) {
                reasonsArray.add(reasonInfo)
            }
        }
        viewModel.cancelOrder(content.apiEndPoint, reasonsArray)
    }

    private fun onMessageEventObserver() = Observer<String> { eventMessage ->
        showMessage(eventMessage) {
            // Two navigateUp calls pop this screen and the one before it, returning two
            // destinations back.
            findNavController().navigateUp()
            findNavController().navigateUp()
        }
    }

    private fun onErrorEventObserver() = Observer<Any> {
        showAppError(it)
    }
}
