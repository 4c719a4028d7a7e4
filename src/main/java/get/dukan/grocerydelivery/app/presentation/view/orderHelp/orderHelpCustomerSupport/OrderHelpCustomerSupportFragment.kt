/*
 * Shows a customer-support screen for one order: the toolbar title, an optional header, an
 * optional question text and a list of support options, all taken from the navigation arguments.
 * When the order has no stored Freshchat restore id, the fragment listens for the Freshchat SDK's
 * restore-id broadcast. On receipt, it updates the Freshchat user and asks the view model to save
 * the id against the order. Message events, error events and option taps from the adapter all go
 * to CustomerSupportOptionHandler, each source with its own second argument. The receiver is
 * registered in onAttach and removed in onDetach.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpCustomerSupport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import com.freshchat.consumer.sdk.Freshchat
import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpCustomerSupportBinding
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderHelpMetaData
import get.dukan.grocerydelivery.app.presentation.util.FreshChatHelper
import get.dukan.grocerydelivery.app.presentation.view.orderHelp.OrderHelpBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderHelpCustomerSupportFragment : OrderHelpBaseFragment() {


    private val navArgs by navArgs<OrderHelpCustomerSupportFragmentArgs>()
    val viewModel by viewModel<OrderHelpCustomerSupportViewModel>()
    lateinit var binding: FragmentOrderHelpCustomerSupportBinding
    lateinit var orderHelpMetaData: OrderHelpMetaData
    private val navArguments: OrderHelpCustomerSupportFragmentArgs get() = navArgs


    /*
     * Fresh Chat
     *
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A non-blank restore id means the order already has one, so no broadcast is wanted; a
        // null, empty or whitespace-only id takes the else branch.
        if (!navArguments.orderHelpMetaData.orderFreshChatRestoreId.isNullOrBlank()) {
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .unregisterReceiver(broadcastReceiver)
        } else {
            // The receiver only fires for this exact action string, sent through the local
            // broadcast manager of the application context.
            LocalBroadcastManager.getInstance(requireActivity().applicationContext).registerReceiver(
                broadcastReceiver, IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
            )
        }
    }

    /**
     * The restore id is read from the SDK's current user, not from the intent. A null id skips the
     * Freshchat user update but is still passed to setFreshChatRestoreId, which then only toggles
     * the processing state.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val freshChatRestoreId = Freshchat.getInstance(requireActivity().applicationContext).user.restoreId
            val user = viewModel.userInteractor.getUser()
            freshChatRestoreId?.let { FreshChatHelper.updateUser(requireActivity().applicationContext, user, it) }
            viewModel.setFreshChatRestoreId(navArguments.orderHelpMetaData.orderId, freshChatRestoreId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderHelpCustomerSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        // Unregisters the same receiver instance that onAttach may have registered, before the
        // fragment leaves its host.
        LocalBroadcastManager.getInstance(requireActivity().applicationContext)
            .unregisterReceiver(broadcastReceiver)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoading(viewModel)
        // orderHelpMetaData is lateinit, so reading it before onViewCreated runs throws.
        orderHelpMetaData = navArgs.orderHelpMetaData
        viewModel.messageEvent.observe(viewLifecycleOwner) {
            CustomerSupportOptionHandler(this, 1).invoke(it)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            CustomerSupportOptionHandler(this, 0).invoke(it)
        }
        viewModel.init(navArgs)
        // Falls back to the need_help string when the metadata carries no help name.
        binding.toolbar.title.text = orderHelpMetaData.orderHelpName ?: getString(R.string.need_help)
        val header = navArguments.content.header
        binding.headerTextView.text = header
        // Header and question views are hidden for null or blank text, so the screen can show the
        // option list alone.
        binding.headerTextView.isVisible = !header.isNullOrBlank()
        val body = navArguments.content.body
        binding.questionTextView.text = body
        binding.questionTextView.isVisible = !body.isNullOrBlank()
        binding.optionsRecyclerView.adapter =
            OrderHelpCustomerSupportItemAdapter(navArguments.content.customerSupportOptions) { data ->
                CustomerSupportOptionHandler(this, 2).invoke(data)
            }
        // Back finishes the whole host activity instead of popping a single fragment.
        binding.toolbar.backImage.setOnClickListener {
            requireActivity().finish()
        }
    }
}
