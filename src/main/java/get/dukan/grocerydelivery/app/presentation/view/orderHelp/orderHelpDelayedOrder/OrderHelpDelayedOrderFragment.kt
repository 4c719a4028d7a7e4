/*
 * Shows the help screen for a delayed order, built entirely from navigation arguments.
 * onCreateView inflates the view binding, and onViewCreated, which runs after it, reads the
 * arguments into content and orderHelpMetaData. It then fills the toolbar, order summary, texts,
 * optional button and options list, wires the clicks and observes the view model's message and
 * error events. The lateinit fields can only be read after these two callbacks have assigned them.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpDelayedOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpDelayedOrderBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.DelayedOrderModel
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportProductSelectionFragment.OrderHelpItemClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpDelayedOrderFragment : OrderHelpBaseFragment() {
    val args: OrderHelpDelayedOrderFragmentArgs by navArgs()
    val viewModel: OrderHelpOrderDelayedViewModel by viewModel()
    private lateinit var binding: FragmentOrderHelpDelayedOrderBinding
    lateinit var orderHelpMetaData: OrderHelpMetaData
    private lateinit var content: DelayedOrderModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderHelpDelayedOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // Must be assigned before the reads below, because touching the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        content = args.content
        orderHelpMetaData = args.orderHelpMetaData
        // Falls back to the generic help title when orderHelpName is null.
        binding.toolBar.title.text = this.args.orderHelpMetaData.orderHelpName ?: getString(R.string.order_help)
        binding.orderInfoView.also { orderInfoView ->
            orderInfoView
                .setOrderETATitle(content.orderInfo.etaTitle)
                .setOrderETA(content.orderInfo.eta ?: "")
                .setOrderTotal(content.orderInfo.totalCost)
                .setOrderNumber(content.orderInfo.orderCode)
                .setNumberOfItems(content.orderInfo.numberOfItems)
        }
        binding.titleTextView.text = content.header
        binding.subTitleTextView.text = content.body
        // The button is made visible only when the model supplies one, and its click listener is
        // attached further down under the same null check.
        content.button?.let { notifyButton ->
            binding.button.visibility = View.VISIBLE
            binding.button.setButtonType(notifyButton.buttonType)
            binding.button.setText(notifyButton.buttonText)
        }
        // With no options the list gets no adapter and shows nothing.
        if (content.options.isNotEmpty()) {
            binding.optionsRecyclerView.adapter = OrderHelpDelayedOrderActionsAdapter(OrderHelpDelayedOrderCallback(this, 2), content.options)
        }
        content.button?.let { notifyButton ->
            binding.button.setOnClickListener(
                OrderHelpItemClickListener(3, this, notifyButton)
            )
        }
        binding.toolBar.backImage.setOnClickListener { findNavController().popBackStack() }
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(OrderHelpDelayedOrderCallback(this, 0)))
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer(OrderHelpDelayedOrderCallback(this, 1)))
    }
}
