/*
 * Shows the status of a customer support request for an order and decides where the user goes when
 * leaving. onViewCreated wires the toolbar, buttons and system back press, observes four
 * view-model streams, then asks the view model to load the status from the navigation args. System
 * back presses go through handleBack, which returns to the order help screen when opened from
 * there. Otherwise it reopens order tracking by deep link when opened from a push notification, or
 * finishes the activity.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.customerSupportRequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.NavDeepLinkBuilder
import com.dallevik.core.enum_.ButtonType
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentCustomerSupportRequestStatusBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent
import get.dukan.grocerydelivery.app.presentation.view.component.CustomButtonView
import get.dukan.grocerydelivery.app.presentation.view.main.MainActivity
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class OrderHelpCustomerSupportRequestStatusFragment : OrderHelpBaseFragment() {
    lateinit var binding: FragmentCustomerSupportRequestStatusBinding
    val args: OrderHelpCustomerSupportRequestStatusFragmentArgs by navArgs()
    val viewModel: CustomerSupportRequestStatusViewModel by viewModel()
    /**
     * Enabled from creation, so system back presses reach handleBack instead of the default back
     * behaviour while it is registered.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }


    fun handleBack() {
        if (args.isFromOrderHelp) {
            try {
                // inclusive false leaves orderHelpFragment on top of the stack; any exception is
                // only logged, so the press then does nothing.
                findNavController().popBackStack(R.id.orderHelpFragment, false)
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            closeOrOpenTracking()
        }

    }


    fun closeOrOpenTracking() {
        if (args.isFromPushNotification) {
            // Uses the latest status value; if none has arrived yet the id is null, nothing is
            // sent and the screen stays open.
            val orderId = viewModel.statusEvent.value?.orderId
            orderId?.let {
                // Opens the order tracking screen in the main activity
                NavDeepLinkBuilder(requireContext())
                    .setComponentName(MainActivity::class.java)
                    .setGraph(R.navigation.nav_graph_main)
                    .setDestination(R.id.trackingFragment)
                    .setArguments(bundleOf("orderId" to orderId))
                    .createPendingIntent()
                    .send()
            }
        } else {
            // Not from a push notification, so the whole hosting activity is closed.
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentCustomerSupportRequestStatusBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to the help-center title when the args carry no metadata or no name.
        binding.toolbar.titleTextView.text = (args.orderHelpMetaData?.orderHelpName ?: getString(R.string.help_center))
        // Each click listener gets this fragment and its own index: 0, 1 or 2.
        binding.toolbar.backButton.setOnClickListener(CustomerSupportStatusClickListener(this, 0))
        binding.actionButtonText.setOnClickListener(CustomerSupportStatusClickListener(this, 1))
        binding.copyButton.setOnClickListener(CustomerSupportStatusClickListener(this, 2))
        // Registered with viewLifecycleOwner, so it is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // Each stream is passed to a CustomerSupportStatusCallback with this fragment and its own
        // index, 0 to 3.
        viewModel.getProgress().observe(viewLifecycleOwner) { CustomerSupportStatusCallback(this, 0).invoke(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { CustomerSupportStatusCallback(this, 1).invoke(it) }
        viewModel.messageEvent.observe(viewLifecycleOwner) { CustomerSupportStatusCallback(this, 2).invoke(it) }
        viewModel.statusEvent.observe(viewLifecycleOwner) { CustomerSupportStatusCallback(this, 3).invoke(it) }
        // Loads with the full navigation args; statusEvent is where closeOrOpenTracking later
        // reads the order id.
        viewModel.getCustomerSupportStatus(args)
    }
}
