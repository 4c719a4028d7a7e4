/*
 * Shows the refund payment methods for an order help request, with a back button and a submit
 * button wired to click listeners. onCreateView inflates the binding. onViewCreated then registers
 * observers for the view model's error, navigation and payment method events, and only after that
 * asks the view model to load the methods from the navigation arguments. Navigation targets reach
 * the NavController as events from the view model. Each payment method event replaces the
 * adapter's whole list.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCompensationFlow.orderHelpRefundMethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dallevik.core.util.DialogBuilder
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpRefundMethodsBinding
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderHelpRefundMethodsFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws, so every use sits in onViewCreated or
     * later.
     */
    private lateinit var binding: FragmentOrderHelpRefundMethodsBinding
    private val args: OrderHelpRefundMethodsFragmentArgs by navArgs()
    private val viewModel: OrderHelpRefundMethodsViewModel by viewModel()
    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again in onViewCreated each time the view is rebuilt.
     */
    private val paymentMethodsAdapter = OrderHelpRefundPaymentMethodsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderHelpRefundMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            DialogBuilder.showErrorMessage(
                requireContext(), message = it.message
            ).show()
        }

        // Navigation failures are logged instead of thrown, so an action that is invalid from the
        // current destination does not crash the screen.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.toolbar.screenTitle.text = args.orderHelpInfo.orderHelpName
        binding.refundPaymentMethodsRecyclerView.adapter = paymentMethodsAdapter

        // Both buttons use the same listener type, built with this fragment, and are told apart
        // only by the integer passed.
        binding.toolbar.backButton.setOnClickListener(OrderHelpItemsClickListener(this, 1))
        binding.submitButton.setOnClickListener(OrderHelpItemsClickListener(this, 0))

        viewModel.paymentMethodsEvent.observe(viewLifecycleOwner) {
            // The list is cleared and refilled before a full refresh is signalled, so no stale
            // rows survive; an empty event leaves the list blank.
            paymentMethodsAdapter.paymentMethods.clear()
            paymentMethodsAdapter.paymentMethods.addAll(it)
            paymentMethodsAdapter.notifyDataSetChanged()
        }

        // Requested last, so every observer above is already registered when results or errors
        // arrive.
        viewModel.getRefundPaymentMethods(args)
    }
}
