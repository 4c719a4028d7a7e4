/*
 * Shows a help screen whose title and question come from navigation arguments and which offers a
 * dial action and a Freshchat conversation. The view is inflated by hand, and each required child
 * is looked up before the binding is built, so onCreateView throws when any child is absent. On
 * attach, if the stored user has no restore id, a local broadcast receiver waits for Freshchat's
 * restore-id event and hands the new id to the view model to save. onDetach unregisters that
 * receiver. onViewCreated routes the view model's error and navigation events to a dialog and the
 * nav controller.
 */
package get.dukan.grocerydelivery.app.presentation.view.orderHelp.orderHelpContact

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.k_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import args.OrderHelpContactFragmentArgs

import com.freshchat.consumer.sdk.Freshchat

import get.dukan.grocerydelivery.app.databinding.FragmentOrderHelpContactBinding

import get.cari.bestfooddelivery.app.R
import get.dukan.grocerydelivery.app.presentation.view.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import get.dukan.grocerydelivery.app.databinding.ToolbarBinding

import util.DialogFactory

class OrderHelpContactFragment : BaseFragment() {

    companion object {

        const val defaultArg = 0

    }

    /**
     * Assigned only in onCreateView, which either sets it or throws, so onViewCreated always finds
     * it set.
     */
    private lateinit var binding: FragmentOrderHelpContactBinding

    private val navArgs: OrderHelpContactFragmentArgs by navArgs()

    private val viewModel: OrderHelpContactViewModel by viewModel()

    // Freshchat broadcasts this once a restore id has been generated for the user
    private val restoreIdReceiver = object : BroadcastReceiver() {
        // Reads the id from the Freshchat user rather than from the intent, and passes it on even
        // when it is null, in which case the view model only shows and hides loading.
        override fun onReceive(context: Context, intent: Intent) {
            val restoreId = Freshchat.getInstance(requireActivity().applicationContext).user.restoreId
            viewModel.setFreshChatRestoreId(restoreId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.fragment_order_help_contact,
            container,
            false
        )
        // missingId always holds the id being looked up, so the exception names the first child
        // that was not found; if callUsContainer is found but chatWithUsContainer is not, the
        // message names chatWithUsContainer.
        var missingId = R.id.callUsContainer
        // Each result is cast to a nullable type, so a null result skips the nested blocks and
        // reaches the throw below.
        val callUsContainer = k_2.a(view, R.id.callUsContainer) as LinearLayout?
        if (callUsContainer != null) {
            missingId = R.id.chatWithUsContainer
            val chatWithUsContainer = k_2.a(view, R.id.chatWithUsContainer) as LinearLayout?
            if (chatWithUsContainer != null) {
                missingId = R.id.questionTextView
                val questionTextView = k_2.a(view, R.id.questionTextView) as TextView?
                if (questionTextView != null) {
                    missingId = R.id.toolbar
                    val toolbarView = k_2.a(view, R.id.toolbar)
                    if (toolbarView != null) {
                        // The root view is cast to CoordinatorLayout, so the layout's root must be
                        // one; the toolbar child gets its own binding through ToolbarBinding.bind.
                        binding = FragmentOrderHelpContactBinding(
                            view as CoordinatorLayout,
                            callUsContainer,
                            chatWithUsContainer,
                            questionTextView,
                            ToolbarBinding.bind(toolbarView)
                        )
                        return binding.root
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The choice is made on each attach: a null user or a blank restore id registers the receiver,
     * while an existing id unregisters it instead.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val userFreshChatRestoreId = viewModel.getUser()?.freshChatRestoreId
        if (userFreshChatRestoreId.isNullOrBlank()) {
            val intentFilter = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .registerReceiver(restoreIdReceiver, intentFilter)
        } else {
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .unregisterReceiver(restoreIdReceiver)
        }
    }

    /**
     * Runs before super.onDetach, pairing with the registration done in onAttach.
     */
    override fun onDetach() {
        LocalBroadcastManager.getInstance(requireActivity().applicationContext)
            .unregisterReceiver(restoreIdReceiver)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel(viewModel)
        // Both events are observed with viewLifecycleOwner, so the observers stop when the view is
        // destroyed, not when the fragment is.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            DialogFactory.create(context = requireContext(), message = it.message).show()
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            // A navigation that throws is logged through Timber instead of ending the screen.
            try {
                findNavController().navigate(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        with(binding.toolbar) {
            toolbarTitle.text = navArgs.title
            backImg.setOnClickListener { findNavController().navigateUp() }
        }

        with(binding) {
            questionTextView.text = navArgs.question
            // The chat entry is made visible here whatever its visibility in the layout.
            chatWithUsContainer.visibility = View.VISIBLE
            // An ACTION_DIAL intent with no data opens a dialer with no number filled in.
            callUsContainer.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL)) }
            chatWithUsContainer.setOnClickListener { Freshchat.showConversations(requireContext()) }
        }

    }
}
