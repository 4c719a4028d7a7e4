/*
 * Shows the refund-method step of an order-help request, filling its toolbar title, heading,
 * description, option list and submit button from the navigation arguments. onCreateView inflates
 * the binding, and onViewCreated relies on that binding being set before it runs. Clicks and
 * view-model events go to OrderHelpRefundButtonListener and OrderHelpRefundMethodsCallback
 * objects, each built with this fragment and a distinct integer. The view model comes from Koin
 * and receives the order metadata last.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpRefundMethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpRefundMethodsBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpRefundMethodsFragment : OrderHelpBaseFragment() {

    lateinit var binding: FragmentOrderHelpRefundMethodsBinding
    val navArgs by navArgs<OrderHelpRefundMethodsFragmentArgs>()

    val viewModel by viewModel<OrderHelpRefundMethodsViewModel>()

    lateinit var content: CustomerSupportRefundPaymentMethodSelectionModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentOrderHelpRefundMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindLoading(viewModel)

        // Reading this lateinit property before this assignment throws
        // UninitializedPropertyAccessException.
        content = navArgs.content

        binding.toolbar.tvTitle.text = navArgs.orderHelpMetaData.orderHelpName
        binding.titleTextView.text = content.header
        binding.descriptionTextView.text = content.body

        // When options is null, no adapter is set and the list keeps whatever visibility the
        // layout gives it.
        content.options?.let {
            binding.refundPaymentMethodsRecyclerView.adapter = OrderHelpRefundPaymentMethodsAdapter(
                OrderHelpRefundMethodsCallback(this, 2),
                it,
            )
            binding.refundPaymentMethodsRecyclerView.isVisible = true
        }

        // Stays disabled until a refund method is picked.
        val button = content.button
        binding.submitButton.text = button.buttonText
        binding.submitButton.setButtonType(button.buttonType)
        binding.submitButton.isEnabled = false

        binding.toolbar.ivBack.setOnClickListener(OrderHelpRefundButtonListener(this, 1))

        binding.submitButton.setOnClickListener(OrderHelpRefundButtonListener(this, 0))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get a second set.
        viewModel.errorEvent.observe(viewLifecycleOwner) { OrderHelpRefundMethodsCallback(this, 0).invoke(it) }

        viewModel.messageEvent.observe(viewLifecycleOwner) { OrderHelpRefundMethodsCallback(this, 1).invoke(it) }

        viewModel.orderHelpMetaData = navArgs.orderHelpMetaData
    }
}
