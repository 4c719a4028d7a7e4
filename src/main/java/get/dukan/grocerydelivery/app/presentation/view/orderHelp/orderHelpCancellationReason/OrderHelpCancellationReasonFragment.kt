/*
 * Shows an order's cancellation request. The toolbar title, order summary, header, body and reason
 * list all come from navigation arguments, and the submit button appears only when the content
 * carries one. onViewCreated copies the arguments into fields and into the view model, binds
 * loading state, then builds the UI. The reason adapter, the submit handler and the message and
 * error observers each receive this fragment through a callback object. Selection state is kept in
 * public fields here rather than in the view model.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCancellationReason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpCancellationReasonBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CancelRequestModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.setOnSafeClickListener
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lets the user pick a cancellation reason for an order and submit it; the answer's content opens
 * next.
 */
class OrderHelpCancellationReasonFragment : OrderHelpBaseFragment() {

    lateinit var binding: FragmentOrderHelpCancellationReasonBinding
    val viewModel by viewModel<OrderHelpCancellationReasonViewModel>()
    val navArgs by navArgs<OrderHelpCancellationReasonFragmentArgs>()
    lateinit var orderHelpMetaData: OrderHelpMetaData
    lateinit var content: CancelRequestModel
    /**
     * These are plain fields that are not saved in savedInstanceState, so a recreated fragment
     * starts again with no reason and a false flag.
     */
    var selectedReason: String? = null
    var submitEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentOrderHelpCancellationReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must come before initUi, which reads the lateinit fields and would
        // otherwise throw UninitializedPropertyAccessException.
        orderHelpMetaData = navArgs.orderHelpMetaData
        content = navArgs.content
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
        // When content has no button, the submit button keeps the visibility and text set by the
        // layout.
        content.button?.let { button ->
            binding.submitButton.isVisible = true
            binding.submitButton.text = button.buttonText
            // Starts disabled and becomes enabled once a reason is picked.
            binding.submitButton.isEnabled = false
        }
        binding.reasonListRecyclerView.adapter =
            OrderHelpCancellationReasonsAdapter(OrderHelpCancellationReasonCallback(this, 2), content.reasons)
        binding.toolBar.backImageView.setOnClickListener(navigateUpListener())
        setOnSafeClickListener({ SubmitClickHandler(this).invoke() }, binding.submitButton)
        // Observers are tied to viewLifecycleOwner, so they stop with the view instead of
        // outliving it while the fragment sits on the back stack.
        viewModel.messageEvent.observe(viewLifecycleOwner) { OrderHelpCancellationReasonCallback(this, 0).invoke(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { OrderHelpCancellationReasonCallback(this, 1).invoke(it) }
    }

    private fun navigateUpListener() = View.OnClickListener {
        findNavController().navigateUp()
    }
}
